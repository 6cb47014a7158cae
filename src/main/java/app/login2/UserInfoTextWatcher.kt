/*
 * Watches a text field and, after each edit, compares three of the activity's inputs with the
 * matching fields of the presenter's stored userInfo using UserInfoPresenter.isSame. When all
 * three match it asks the view to hide the payment options; otherwise it asks the view to show
 * checkout. The before and during hooks do nothing.
 */
package app.login2

import android.text.Editable
import android.text.TextWatcher
import de.galvovio.west_ham_united.ui.login_register.UserInfoActivity
import auth.status.UserInfoPresenter

class UserInfoTextWatcher(val userInfoActivity: UserInfoActivity) : TextWatcher{
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable) {
        // Without a presenter, edits have no effect.
        userInfoActivity.presenter?.also { userInfoPresenter ->
            val binding = userInfoActivity.binding
            val firstName = binding.phoneInput.text.toString()
            val lastName: String = binding.addressInput.text.toString()
            val dob = binding.nameInput.text.toString()
            val nameMatched = UserInfoPresenter.isSame(userInfoPresenter.userInfo?.givenName, firstName)
            val lastNameMatched = UserInfoPresenter.isSame(userInfoPresenter.userInfo?.familyName, lastName)
            val dobMatched = UserInfoPresenter.isSame(userInfoPresenter.userInfo?.birthdate, dob)
            val view = userInfoPresenter.view
            // A single mismatch among the three fields is enough to choose showCheckout.
            if (nameMatched && lastNameMatched && dobMatched) {
                view?.hidePaymentOptions()
            } else {
                view?.showCheckout()
            }
        }
    }
}
