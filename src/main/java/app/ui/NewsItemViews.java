/*
 * Bundles a FeedStoreHelper, a MatchViewBinder and a CrestLoader built from one Context with two
 * colors read from resources, all fixed at construction.
 */
package app.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.feed.CrestLoader;
import app.feed.FeedStoreHelper;
import app.match.MatchBinderBase;
import de.galvovio.west_ham_united.R;

public final class NewsItemViews extends MatchBinderBase
{
    public final FeedStoreHelper headerView;
    public final elrivia.MatchViewBinder contentView;
    public final CrestLoader footerView;

    public final int labelColor, secondaryLabelColor;

    public NewsItemViews( Context context )
    {
        headerView = new FeedStoreHelper( context );
        contentView = new elrivia.MatchViewBinder( context );
        footerView = new CrestLoader( context );

        labelColor = ContextCompat.getColor( context, R.color.label_primary );
        secondaryLabelColor = ContextCompat.getColor( context, R.color.label_primary );
    }
}
