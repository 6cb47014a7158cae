/*
 * Groups a news screen's activity, its QuizSession data source, a StreamLauncher built from the
 * given context, and a mutable cachedTitle that starts null.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.feed3.QuizSession;

public final class NewsScreenHolder
{
    public final QuizSession dataSource;
    public String cachedTitle;
    public final FragmentActivity activity;
    public final StreamLauncher shareHelper;

    public NewsScreenHolder( FragmentActivity activity, QuizSession dataSource, Context context )
    {
        this.activity = activity;
        this.dataSource = dataSource;
        this.shareHelper = new StreamLauncher( context );
    }
}
