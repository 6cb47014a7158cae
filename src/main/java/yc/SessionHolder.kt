package yc

import app.base.SessionState

/** The application's session state, set when the application starts. */
object SessionHolder {
    @JvmField
    var state: SessionState? = null
}
