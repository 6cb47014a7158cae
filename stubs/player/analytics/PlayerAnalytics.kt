// Stand-in for Youbora's Plugin (NPAW plugin library, not served by Maven Central): the options the
// request plugins read (host, secure, accountCode), the parameters of a service and the view session.
// Members: settings, paramResolver.resolveParams(path, params), currentSession().
package player.analytics

open class PlayerAnalytics(val settings: Settings) {

    class Settings(var host: String, var secure: Boolean = true, var accountCode: String? = null)

    class Session(val state: State)

    class State(var isActive: Boolean)

    /** Adds the account ("system"; Youbora's "nicetest" while none is set) to a service's params. */
    inner class ParamResolver {
        fun resolveParams(path: String, params: MutableMap<String, Any?>): MutableMap<String, Any?> {
            params["system"] = settings.accountCode ?: "nicetest"
            return params
        }
    }

    val paramResolver = ParamResolver()

    var session: Session? = null

    fun currentSession(): Session? = session
}
