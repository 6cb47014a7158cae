package cast

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * Keeps the host's Cast session: a started or resumed session becomes the host's, an ended one
 * gives the video back to the host's own player. Each change refreshes the host's menu.
 */
class CastSessionListener(private val host: CastPlayerHost) : SessionManagerListener<CastSession> {

    private fun connected(session: CastSession) {
        host.castSession = session
        host.invalidateMenu()
    }

    private fun disconnected() {
        host.castSession = null
        host.showPlayer()
        host.invalidateMenu()
    }

    override fun onSessionStarting(session: CastSession) {}

    override fun onSessionStarted(session: CastSession, sessionId: String) = connected(session)

    override fun onSessionStartFailed(session: CastSession, error: Int) = disconnected()

    override fun onSessionEnding(session: CastSession) {}

    override fun onSessionEnded(session: CastSession, error: Int) = disconnected()

    override fun onSessionResuming(session: CastSession, sessionId: String) {}

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = connected(session)

    override fun onSessionResumeFailed(session: CastSession, error: Int) = disconnected()

    override fun onSessionSuspended(session: CastSession, reason: Int) {}
}
