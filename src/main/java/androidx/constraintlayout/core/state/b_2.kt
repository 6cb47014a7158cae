package androidx.constraintlayout.core.state

import animation.ViewMargins
import com.google.android.gms.cast.framework.CastStateListener

/**
 * The end of one of the password dialog's form animations (kind 20, SetPasswordDialog): the
 * form has its new height and nothing else follows.
 */
class b_2(val kind: Int) : ViewMargins.Callback, CastStateListener {
    override fun onComplete() {
    }

    /** Kind 21, the video player's cast state listener: the player reads the state on resume instead. */
    override fun onCastStateChanged(newState: Int) {
    }
}
