package app.match

/**
 * Base of the app's stateless view binders (TimelineFeedBinder): they hold no state, and their
 * binding functions sit in companion objects.
 */
open class PlatformComponent
