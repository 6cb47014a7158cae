/*
 * Makes sure the shared AuthSession exists, then keeps the host name taken from the configured API
 * host as a one-element result. The result stays empty when the API host is missing, empty or has
 * no match.
 */
package app.host

import android.content.Context
import app.login.ConfigBase
import app.login.FilterConfig
import app.session.AuthSession
import app.state.AppState
import java.util.regex.Pattern

class HostResolver(context: Context, c: FilterConfig) : ConfigBase(c) {
    var result: List<String> = emptyList()
        private set

    init {
        if (AuthSession.instance == null) {
            synchronized(AuthSession::class.java) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = AuthSession(context)
                }
            }
        }

        AppState.environment.apiHost?.takeIf { it.isNotEmpty() }?.let { host ->
            val pattern = Pattern.compile("(?<=://)([\\w\\d.-]+)")
            pattern.matcher(host).let { matcher ->
                if (matcher.find()) {
                    result = listOf(matcher.group())
                }
            }
        }
    }

}
