package app.permission

import app.feed3.CacheProvider
import app.ui.VideoAccess

/**
 * An error of the stream API's entitlement check: the session is asked for as without the API
 * (requestToken with mode 12), with the same entry id and callback.
 */
class SessionErrorHandler(private val owner: CacheProvider, private val name: String, callback: VideoAccess.Listener) : Function1<Throwable?, Any?> {
    private val callback: SessionManager2.LoginCallback = callback

    override fun invoke(it: Throwable?): Any? {
        owner.requestToken(12, name, callback)
        return Unit
    }
}
