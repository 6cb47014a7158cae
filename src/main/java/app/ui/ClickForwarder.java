/*
 * Turns a view click into a call to the callback's onAnimationEnd, so a tap acts like an animation
 * finishing; with a null callback, clicks do nothing.
 */
package app.ui;

import android.view.View;

import app.animation.AnimationCallback;

public final class ClickForwarder implements android.view.View.OnClickListener
{
    public final AnimationCallback listener;

    public ClickForwarder( AnimationCallback listener )
    {
        this.listener = listener;
    }

    @Override
    public final void onClick( final View v )
    {
        AnimationCallback listener = this.listener;
        if( listener != null )
        {
            listener.onAnimationEnd();
        }
    }
}
