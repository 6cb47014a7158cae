package linkhandlers

/**
 * A handler for links the app opens itself: canHandle tells whether a url is one of its own,
 * handleUrl opens the screen for it.
 */
abstract class LinkHandler {
    abstract fun canHandle(url: String): Boolean

    abstract fun handleUrl(url: String)
}
