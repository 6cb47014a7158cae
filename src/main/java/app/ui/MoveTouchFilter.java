package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes move events; all other touch events pass through.
 */
public final class MoveTouchFilter implements View.OnTouchListener
{
    @Override
    public final boolean onTouch( View v, MotionEvent event )
    {
        // Returning true consumes the move, so the view sees no drags. Other actions return false
        // and reach the view.
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
