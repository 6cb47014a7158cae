/*
 * Pauses and resumes the current story animation and toggles the topBar of the hosting
 * NewsStoriesActivity.
 */
package news.stories

import android.view.View
import de.galvovio.west_ham_united.ui.news.news_stories.NewsStoriesActivity

class StoriesPlaybackController(
    val fragment: NewsStoryFragment
) {
    fun pause() {
        val manager = fragment.preferenceManager
        val animation = manager?.runningAnimations?.get(manager.currentIndex)
        animation?.pause()
        (fragment.activity as NewsStoriesActivity).topBar.visibility = View.INVISIBLE
    }

    /**
     * Does nothing unless isFirstLoad is true, so playback stays paused while the app bar is
     * scrolled away from the top.
     */
    fun resume() {
        if (fragment.isFirstLoad) {
            fragment.preferenceManager?.toggleCurrentAnimation()
            (fragment.activity as NewsStoriesActivity).topBar.visibility = View.VISIBLE
        }
    }
}
