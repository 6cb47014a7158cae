/*
 * On any error, ignores the throwable and retries SessionManager2.loadSession with the same
 * username, password and callback.
 */
package app.permission

class ErrorRetryHandler(private val username: String, private val password: String, private val callback: SessionManager2.LoginCallback, private val owner: SessionManager2) : Function1<Throwable, Any?> {
    override fun invoke(it: Throwable): Any? {
        owner.loadSession(username, password, callback)
        return Unit
    }
}
