/*
 * Adds each received object to the given LinearLayout as a View and calls the RenderListener's
 * onFinished after each addition. Errors are logged under the tag "aaa", and both errors and
 * completion also call onFinished when a listener is set. onFinished can therefore fire several
 * times for one stream.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import io.reactivex.disposables.Disposable;

public final class ViewAppendObserver implements io.reactivex.p_2
{
    public final LinearLayout layout;
    public final NewsContentRenderer.RenderListener callback;

    public ViewAppendObserver( LinearLayout layout, NewsContentRenderer.RenderListener callback )
    {
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public final void a( Disposable d )
    {
    }

    @Override
    public final void b( final Object data )
    {
        // An item that is not a View throws ClassCastException here.
        View v = (View) data;
        layout.addView( v );
        NewsContentRenderer.RenderListener cb = this.callback;

        if( cb != null )
        {
            cb.onFinished();
        }
    }

    @Override
    public final void onError( final Throwable t )
    {
        // onFinished still runs after an error, so a failed render does not leave the listener
        // waiting.
        Log.d( "aaa", "concatDelayError error " + t.getMessage() );
        NewsContentRenderer.RenderListener cb = this.callback;
        if( cb != null )
        {
            cb.onFinished();
        }
    }

    @Override
    public final void onComplete()
    {
        NewsContentRenderer.RenderListener cb = this.callback;
        if( cb != null )
        {
            cb.onFinished();
        }
    }
}
