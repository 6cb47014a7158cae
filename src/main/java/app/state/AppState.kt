package app.state

import app.environment.AppEnvironment

/**
 * The app's state held for its whole run: the environment the start reads from the preferences
 * (modes and the apiHost/feedHost settings).
 */
object AppState {

    @JvmField
    var environment: AppEnvironment = object : AppEnvironment() {
        override fun getProductionApiUrl(): String = PRODUCTION_HOST
        override fun getDevelopmentApiUrl(): String = apiHost
        override fun getDevelopmentPushUrl(): String = ""
        override fun getDevelopmentIconUrl(): String = ""
    }
}
