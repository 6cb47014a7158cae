package config

/**
 * The push part's settings, set at start: the log level (also named pushEnvironment and logLevel),
 * the club tag of the notification paths (also named clubCode) and the app version sent with a
 * registration (also named appVersion); the Firebase helper; the push context (also named pushHolder
 * and instance).
 */
object AppLogger {
    @JvmField
    var level: LogLevel = LogLevel.Production

    @JvmField
    var tag: String = ""

    @JvmField
    var clientVersion: String? = null

    @JvmField
    var fbHelper: firebase.FbHelper? = null

    @JvmField
    var pushContext: pushcontext.PushContext? = null

    var pushHolder: pushcontext.PushContext?
        get() = pushContext
        set(value) { pushContext = value }

    var instance: pushcontext.PushContext?
        get() = pushContext
        set(value) { pushContext = value }

    var pushEnvironment: LogLevel
        get() = level
        set(value) { level = value }

    var logLevel: LogLevel
        get() = level
        set(value) { level = value }

    var clubCode: String
        get() = tag
        set(value) { tag = value }

    var appVersion: String?
        get() = clientVersion
        set(value) { clientVersion = value }
}
