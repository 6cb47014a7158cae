/*
 * Adapts an Animator to the story AnimationCallback. Only the end of an animation is forwarded, as
 * onAnimationFinished on the listener given at construction; start, cancel and repeat do nothing.
 */
package app.ui

import android.animation.Animator
import app.animation.AnimationCallback as StoryProgressListener
import app.animation.AnimationCallback

internal class StoryAnimatorListener(listener: StoryProgressListener) : Animator.AnimatorListener {

  val callback: AnimationCallback?

  override fun onAnimationStart(animator: Animator) = Unit

  override fun onAnimationEnd(animator: Animator) {
    callback?.onAnimationFinished()
  }

  override fun onAnimationCancel(animator: Animator) = Unit

  override fun onAnimationRepeat(animator: Animator) = Unit

  init {
    callback = listener
  }
}
