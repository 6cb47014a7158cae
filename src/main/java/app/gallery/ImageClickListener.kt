package app.gallery

import android.view.View
import app.ui.NewsContentRenderer

/**
 * A tap on an article's image (kind 1): the feed listener gets action 1 with the block id and the
 * image URL joined by "@###@", as MessageForwarder sends a gallery image.
 */
class ImageClickListener(
    private val renderer: NewsContentRenderer,
    private val kind: Int,
    private val id: String?,
    private val url: String?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        renderer.feedListener.onAction(1, "$id@###@$url")
    }
}
