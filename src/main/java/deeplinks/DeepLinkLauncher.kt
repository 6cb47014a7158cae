package deeplinks

/**
 * Base of the launchers that hold the app's link handlers (RetailLinkLauncher's targets).
 */
open class DeepLinkLauncher
