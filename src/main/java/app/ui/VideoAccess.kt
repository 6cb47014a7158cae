package app.ui

import app.permission.PermissionResult
import app.permission.SessionManager2

// Access to the video streams: the session calls report to a Listener (SessionManager2 casts its
// LoginCallback to it).
class VideoAccess {
    interface Listener : SessionManager2.LoginCallback {
        fun onError(errorCode: Int)
        fun onSession(sessionKey: PermissionResult)
        fun onSessionLoaded(sessionKey: String)
    }
}
