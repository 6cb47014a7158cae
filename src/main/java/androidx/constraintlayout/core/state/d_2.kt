package androidx.constraintlayout.core.state

import animation.ViewMargins

/**
 * The end of one of the password dialog's form animations (kind 21, SetPasswordDialog): the
 * form has its new height and nothing else follows.
 */
class d_2(val kind: Int) : ViewMargins.Callback {
    override fun onComplete() {
    }
}
