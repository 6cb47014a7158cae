package app.ui

import android.animation.AnimatorSet
import androidx.core.view.get
import androidx.core.widget.ContentLoadingProgressBar
import de.galvovio.awesthamlib.wba_widgets.Stories_bar
import app.animation.AnimationCallback as StoryProgressListener

/**
 * Progress animations are keyed by story index. This class never adds entries itself.
 */
class StoriesProgressController {
    var storiesBar: Stories_bar? = null
    var currentIndex = 0
    var runningAnimations = HashMap<Int, AnimatorSet>(0)

    /**
     * Sets All Progresses Before Current Story to Full and to zero After Current Story.
     * Also plays Animation For Current Story.
     * @param index  - Number of current index of Story
     */
    fun setCurrentStory(index: Int, listener: StoryProgressListener) {
        currentIndex = index
        if (storiesBar != null) {
            var i = 0
            // Earlier stories are paused and marked full, so only the current animation advances.
            while (i < index) {
                if (runningAnimations[i] != null && runningAnimations[i]!!.isRunning) {
                    runningAnimations[i]?.pause()
                }
                storiesBar?.setFull(i, false)
                ++i
            }
            i = index
            val n = storiesBar?.storiesCount
            // Without a story count, the current and later bars keep their progress.
            if (n != null) {
                val cn = storiesBar?.storiesCount!!
                while (i < cn) {
                    if (runningAnimations[i] != null && runningAnimations[i]!!.isRunning) {
                        runningAnimations[i]?.pause()
                    }

                    if (storiesBar != null) {
                        // Bars beyond the container's children are skipped. Each existing child
                        // must be a ContentLoadingProgressBar, or the cast throws.
                        if (storiesBar?.progressBarContainer != null && storiesBar?.progressBarContainer!!.childCount > i) {
                            (storiesBar?.progressBarContainer!![i] as ContentLoadingProgressBar).setProgress(0)
                        }
                    }

                    ++i
                }
            }
        }
        // The loop above paused the current animation if it was running, so here it resumes from
        // where it was. One that is not running restarts from the beginning.
        toggleCurrentAnimation()
        // Each call replaces the previous story listener on the same AnimatorSet.
        runningAnimations[index]?.listeners?.filterIsInstance<StoryAnimatorListener>()?.forEach {
            runningAnimations[index]?.removeListener(it)
        }
        runningAnimations[index]?.addListener(StoryAnimatorListener(listener))
    }

    /**
     * If Animation For Current Story Is Paused and Running Then Resumes an Animation
     * Else If Animation For Current Story Is Has Finished Then Starts an Animation
     */
    fun toggleCurrentAnimation() {
        // Does nothing when no animation is registered for the current index.
        if (runningAnimations.containsKey(currentIndex)) {
            // A running, unpaused animation is left as it is, so this never pauses.
            if (runningAnimations[currentIndex]!!.isRunning && runningAnimations[currentIndex]!!.isPaused) {
                runningAnimations[currentIndex]?.resume()
            } else if (!runningAnimations[currentIndex]!!.isRunning) {
                runningAnimations[currentIndex]?.start()
            }
        }
    }

    companion object {
        /**
         * Shared instance; nothing in this class assigns it.
         */
        var instance: StoriesProgressController? = null
    }
}
