package app.ui.timer

import android.view.View

/** Holds the view that a ViewHideTimer hides when it finishes (TimerActivity's timer view). */
interface ViewHolderHolder {
    val view: View?
}
