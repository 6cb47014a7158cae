/*
 * Handles a loaded session. A non-empty ks is reported to the listener as loaded and granted. Any
 * other case starts another loadSession with the same credentials.
 */
package app.permission

import app.ui.VideoAccess
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.KSession

class SessionHandler(private val username: String, private val password: String?, private val callback: SessionManager2.LoginCallback, private val owner: SessionManager2) : Function1<KSession?, Any?> {

    override fun invoke(o: KSession?): Any? {
        val session = o;
        val callback = callback;
        if (session != null && session.ks != null) {
            val ks = session.ks;
            if (ks.isNotEmpty()) {
                // The callback must be a VideoAccess.Listener; any other type throws here.
                val listener = callback as VideoAccess.Listener
                // onSessionLoaded receives the ks before onSession reports GRANTED.
                listener.onSessionLoaded(session.ks);
                listener.onSession(PermissionResult.GRANTED)
            } else {
                owner.loadSession(username, password, callback);
            }
        } else {
            owner.loadSession(username, password, callback);
        }
        return Unit
    }
}
