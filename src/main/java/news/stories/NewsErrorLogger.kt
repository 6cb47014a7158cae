/*
 * Error callback that logs the fragment's newsPath with the error message at debug level.
 */
package news.stories

import android.util.Log

class NewsErrorLogger(
    val fragment: NewsStoryFragment
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Log.d("aaa", "news error ${fragment.newsPath}   ${error.message}")
    }
}
