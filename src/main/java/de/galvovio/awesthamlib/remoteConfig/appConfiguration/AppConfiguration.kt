package de.galvovio.awesthamlib.remoteConfig.appConfiguration

/**
 * The app's remote configuration: the metaconfiguration feed's "appConfiguration" object, stored as
 * JSON under "AppConfigurationKey" and read back with Gson by the main screen and the More tab.
 */
class AppConfiguration {
    var login_prompt: LoginPrompt? = null
    var themes: Themes? = null

    class Themes {
        var christmas: Christmas? = null
    }

    /** The seasonal extras: the snow over the main screen and the advent calendar in the More tab. */
    class Christmas {
        var snow: Boolean? = null
        var advent_calendar: Boolean? = null
    }
}
