/*
 * Touch listener that consumes events whose action code is 2. It returns false for every other
 * action, leaving those to the view.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class MoveEventTouchListener implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    boolean result;
    if (event.getAction() == 2) {
       result = true;
       return result;
    }

    result = false;
    return result;
  }
}
