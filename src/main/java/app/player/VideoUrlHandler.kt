/*
 * Stores the content URL's string form as the fragment's contentKey; a null URL becomes "null".
 */
package app.player

import java.net.URL

class VideoUrlHandler(private val fragment: VideoPlayerFragment) : (URL?) -> Unit {
    override fun invoke(contentURL: URL?) {
        val contentURLString = contentURL.toString()
        fragment.contentKey = contentURLString
    }
}
