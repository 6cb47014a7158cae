package app.feedui

/**
 * The host screen's answer to actions inside a rendered news feed (NewsContentRenderer): action 1
 * carries a gallery image message ("key@###@value"), action 4 an external link url.
 */
fun interface FeedListener {
    fun onAction(action: Int, value: String?)
}
