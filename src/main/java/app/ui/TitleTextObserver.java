/*
 * Writes a NewsFeed's title into the LabelView given at construction. A null item leaves the label
 * unchanged, and a null title sets empty text. The Disposable callback, onError and onComplete do
 * nothing, so a failed request leaves the title as it was.
 */
package app.ui;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

import io.reactivex.disposables.Disposable;

public final class TitleTextObserver implements io.reactivex.p_2<NewsFeed>
{
    public final LabelView label;

    public TitleTextObserver( LabelView label )
    {
        this.label = label;
    }

    @Override
    public final void a( Disposable d )
    {
    }

    @Override
    public final void b( NewsFeed newsFeed )
    {
        NewsFeed item = newsFeed;
        if( item != null )
        {
            String txt = item.getTitle();
            if( txt == null )
            {
                txt = "";
            }
            label.setText( txt );
        }
    }

    @Override
	public final void onError( Throwable exception )
    {
    }

    @Override
	public final void onComplete()
    {
    }
}
