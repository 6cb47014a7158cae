/*
 * On click, reports the stored URL to the presenter's feed listener as action 4 and logs a link
 * click with that URL and the referrer.
 */
package app.ui;

import app.analytics.AnalyticsConfig;
import app.feedui.FeedListener;

public final class ExternalLinkClickListener implements android.view.View.OnClickListener
{
    public final String url;
    public final String referrer;

    public final NewsContentRenderer presenter;

    public ExternalLinkClickListener( NewsContentRenderer presenter, String url, String referrer )
    {
        this.presenter = presenter;
        this.url = url;
        this.referrer = referrer;
    }

    @Override
    public final void onClick( android.view.View v )
    {
        FeedListener listener = presenter.feedListener;
        // Nothing happens without a feed listener or with an empty URL; url must be non-null
        // because isEmpty is called on it directly.
        if( listener != null )
        {
            String logString = url;
            if( !logString.isEmpty() )
            {
                listener.onAction( 4, logString );
                // The URL fills both of the first two arguments.
                AnalyticsConfig.flags.logLinkClick( logString, logString, this.referrer );
            }
        }
    }
}
