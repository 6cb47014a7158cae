/*
 * Stateless touch listener that keeps a view from reacting to drags; with no fields, one instance
 * can be set on several views.
 */
package app.playerprofile;

import android.view.MotionEvent;
import android.view.View;

// Consumes move events and lets all others through.
public final class MoveTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int initialTab = PlayerProfileFragment.INITIAL_TAB;
        // Returning true marks only ACTION_MOVE as handled, so the view's own touch handling never
        // sees moves; down, up and cancel still reach it.
        return motionEvent.getAction() ==
                MotionEvent.ACTION_MOVE;
    }

}
