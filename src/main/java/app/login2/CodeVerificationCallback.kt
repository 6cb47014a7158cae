/*
 * Forwards an entered code to the activity's presenter. Without a presenter the code is dropped,
 * and a null code throws.
 */
package app.login2

import de.galvovio.west_ham_united.ui.login_register.CodeVerificationActivity

class CodeVerificationCallback(@JvmField val activity: CodeVerificationActivity) : Function1<String?, Unit> {

    override fun invoke(it: String?) {
        val presenter = activity.presenter
        if (presenter != null) {
            presenter.verifyCode(it!!)
        }
    }

}
