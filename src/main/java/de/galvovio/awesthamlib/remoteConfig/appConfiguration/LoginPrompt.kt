package de.galvovio.awesthamlib.remoteConfig.appConfiguration

/** The sign-in prompt of the main screen: its texts and the days between two showings (negative: never). */
class LoginPrompt {
    var heading: String? = null
    var detail: String? = null
    var interval: Long? = null
}
