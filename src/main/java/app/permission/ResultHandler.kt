/*
 * Passes an integer result to the owner's requestToken together with the stored name and callback.
 * A null value throws before that call.
 */
package app.permission

import app.feed3.CacheProvider
import app.ui.VideoAccess

class ResultHandler(private val owner: CacheProvider, private val name: String, callback: VideoAccess.Listener) : Function1<Int?, Any?> {
    private val callback: SessionManager2.LoginCallback = callback

    override fun invoke(it: Int?): Any? {
        owner.requestToken(it!!, name, callback)
        return Unit
    }
}
