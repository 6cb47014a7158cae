package androidx.constraintlayout.core.state

import animation.ViewMargins

/**
 * The end of one of the password dialog's form animations (kind 18, SetPasswordDialog): the
 * form has its new height and nothing else follows.
 */
class c(val kind: Int) : ViewMargins.Callback {
    override fun onComplete() {
    }
}
