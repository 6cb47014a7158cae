package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

/**
 * Size animations of the app's expanding forms and sliding buttons: a view's height (or its
 * horizontal size) moves from one value to another, and the callback hears when it has arrived.
 */
object ViewMargins {

    /** Told when a size animation has finished. */
    interface Callback {
        fun onComplete()
    }

    @JvmStatic
    fun animateHeight(view: View?, heightStart: Int, heightEnd: Int, animationDuration: Long, callback: Callback?) {
        if (view == null) return
        val animator = ValueAnimator.ofInt(heightStart, heightEnd)
        animator.duration = animationDuration
        animator.addUpdateListener { update ->
            view.layoutParams.height = update.animatedValue as Int
            view.requestLayout()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                callback?.onComplete()
            }
        })
        animator.start()
    }
}
