/*
 * One-shot pre-draw hook that widens the left image to 1.7 times the given width. It also stores a
 * 12-second animation for the fragment's story position, in which the story's progress bar fills
 * from 0 to 100 while the horizontal scroll pans across the widened image.
 */
package news.stories

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.core.view.get
import androidx.core.widget.ContentLoadingProgressBar

class StoriesPreDrawListener(
    val fragment: NewsStoryFragment,
    val width: Int
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removing itself first makes the body run only once per registration.
        fragment.binding.leftIcon.viewTreeObserver.removeOnPreDrawListener(this)
        val fullWidth = (width * 1.7).toInt()
        // Width 1000 and instanceId 200 give fullWidth 1700, scrollWidth 1500 and scroll targets
        // from 240 to 1500.
        val scrollWidth = fullWidth - fragment.instanceId
        val manager = fragment.preferenceManager
        if (manager != null) {
            val index = fragment.position
            val binding = fragment.binding
            if (index != null) {
                // bar is null when the stories bar is absent or has no child at this index.
                val bar = manager.storiesBar
                    ?.container
                    ?.takeIf { it.childCount > index }
                    ?.get(index)
                    as ContentLoadingProgressBar?
                val scrollTarget = intArrayOf((scrollWidth * 0.16).toInt(), scrollWidth)
                val animation = AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofInt(bar, "progress", 0, 100),
                        ObjectAnimator.ofInt(binding.horizontalScroll, "scrollX", *scrollTarget)
                    )
                    duration = 12_000L
                }
                // An animation already stored for this index is kept, so a second pre-draw pass
                // does not replace it.
                if (!manager.runningAnimations.containsKey(index)) {
                    manager.runningAnimations[index] = animation
                }
            }
        }
        fragment.binding.leftIcon.layoutParams = RelativeLayout.LayoutParams(fullWidth, width)
        return true
    }
}
