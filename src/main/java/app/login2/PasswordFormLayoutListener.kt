/*
 * Measures the bottom layout once, just before its first draw. It stores the height as the
 * dialog's new-password form height, unregisters itself, then collapses the layout to zero height
 * at full width, and returning true lets drawing go on.
 */
package app.login2

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import de.galvovio.west_ham_united.ui.login_register.SetPasswordDialog

class PasswordFormLayoutListener(@JvmField val form: SetPasswordDialog) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        form.newPasswordFormHeight = form.binding.bottomLayout.height
        form.binding.bottomLayout.viewTreeObserver.removeOnPreDrawListener(this)
        form.binding.bottomLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
        return true
    }
}
