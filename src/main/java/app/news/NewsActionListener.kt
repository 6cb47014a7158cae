package app.news

import android.content.Intent
import app.feedui.FeedListener
import de.galvovio.west_ham_united.ui.gallery.GalleryActivity
import de.galvovio.west_ham_united.ui.news.news_carousel.NewsCarouselActivity

/**
 * The article screen's answer to actions inside its rendered feed (kind 21 of the R8-merged
 * androidx.core.view.inputmethod.a_2): 1 opens the gallery ("newsPath@###@imageUrl"), 2 the news
 * carousel at a path, 4 the video player for an entry id. Other codes are ignored.
 */
class NewsActionListener(private val fragment: NewsArticleFragment) : FeedListener {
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
            2 -> {
                val intent = Intent(fragment.viewContext, NewsCarouselActivity::class.java)
                intent.putExtra("news_path", value)
                fragment.startActivity(intent)
            }
            4 -> value?.let { fragment.connectivityHelper!!.startVideoPlayer(it) }
        }
    }
}
