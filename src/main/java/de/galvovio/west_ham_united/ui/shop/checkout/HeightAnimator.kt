/*
 * A ValueAnimator steps through integer heights in pixels, and an end listener then hands control
 * to the caller's callback. The animator starts at once and no handle is returned, so the caller
 * cannot cancel it.
 */
package de.galvovio.west_ham_united.ui.shop.checkout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

/** Animates a view's height between two values, then runs [onEnd]. */
object HeightAnimator {
    fun animate(view: View, from: Int, to: Int, duration: Long, onEnd: () -> Unit) {
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = duration
        animator.addUpdateListener {
            // Changing the height in place does not re-measure the view by itself, so each frame
            // also calls requestLayout.
            view.layoutParams.height = it.animatedValue as Int
            view.requestLayout()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
        animator.start()
    }
}
