package news.stories

import android.content.Intent
import app.feedui.FeedListener
import de.galvovio.west_ham_united.ui.gallery.GalleryActivity

/**
 * The story screen's answer to actions inside its rendered feed, as the article screen's
 * NewsActionListener: 1 opens the gallery ("newsPath@###@imageUrl"), 2 the news carousel at a path,
 * 4 the video player for an entry id. Other codes are ignored.
 */
class StoryActionListener(private val fragment: NewsStoryFragment) : FeedListener {
    override fun onAction(action: Int, value: String?) {
        when (action) {
            1 -> value?.let { url ->
                val parts = url.split("@###@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (parts.size == 2) {
                    val intent = Intent(fragment.context, GalleryActivity::class.java)
                    intent.putExtra("image_url", parts[1])
                    intent.putExtra("news_path", parts[0])
                    fragment.startActivity(intent)
                }
            }
            2 -> NewsStoryFragment.startNewsCarousel(fragment, value)
            4 -> value?.let { fragment.imageLoader?.startVideoPlayer(it) }
        }
    }
}
