/*
 * Hides the view with GONE when an animation ends or is cancelled, so an interrupted fade still
 * removes the view.
 */
package app.ui

import android.animation.Animator
import android.view.View

internal class VisibilityAnimatorListener(val view: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(p0: Animator) {}
    override fun onAnimationStart(p0: Animator) {}

    override fun onAnimationEnd(p0: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(p0: Animator) {
        view.visibility = View.GONE
    }
}
