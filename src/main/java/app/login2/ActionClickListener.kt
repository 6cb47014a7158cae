/*
 * Handles two kinds of click, chosen by type: 0 submits the e-mail dialog of the login screen to
 * start a password reset, and any other value applies a sort choice from a popup. Data, target and
 * extra are cast differently in each branch, so their classes must match the type.
 */
package app.login2

import android.app.AlertDialog
import android.view.View
import android.widget.PopupWindow
import com.apollographql.apollo3.api.Optional
import othermedia.retail.apollo.type.ProductAttributeSortInput
import othermedia.retail.apollo.type.SortEnum
import app.calteza.SortState
import app.viewbinding.SingleInputBinding
import presentation.ProfileView
import auth.status.LoginPresenter
import de.galvovio.west_ham_united.ui.shop.category.RetailCategoryListener
import sort.SortType

class ActionClickListener(
  @JvmField val data: Any?,
  @JvmField val type: Int,
  @JvmField val target: Any?,
  @JvmField val extra: Any?,
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (type) {
      0 -> {
        val binding = data as SingleInputBinding
        val fragment = target as LoginFragment2
        val dialog = extra as AlertDialog

        val REQUEST_CODE = LoginFragment2.REQUEST_CODE
        val email = binding.textInput.text.toString()

        val presenter = fragment.presenter
        // Without a presenter the e-mail counts as invalid, but flowControl is then null, so the
        // click does nothing and the dialog stays open.
        val isValid = if (presenter != null) LoginPresenter.isValidEmail(email) else false
        val flowControl = presenter?.flowControl
        if (!isValid) {
          flowControl?.nextStep()
        }
        if (isValid) {
          val presenter = fragment.presenter
          if (presenter != null) {
            val isValid = LoginPresenter.isValidEmail(email)
            val flowControl = presenter.flowControl
            if (isValid) {
              flowControl?.cancel()
              presenter.host.showToast("email_reset")
              // The reset starts with a code sent to the e-mail (ProfileView.setName keeps the
              // e-mail for the reset grant); the new password follows on the code screen.
              (presenter.host as ProfileView).setName(email)
            } else {
              flowControl?.start()
              flowControl?.nextStep()
            }
          }
          // The dialog closes only after a valid address, so an invalid one leaves it open for
          // correction.
          dialog.dismiss()
        }
      }
      else -> {
        val type = data as SortType
        val listener = target as RetailCategoryListener?
        val popupWindow = extra as PopupWindow

        val oldSortType = SortState.current
        // The new choice is stored even when no listener is attached.
        SortState.current = type
        if (listener != null) {
          listener.onSortButton(
            when (type) {
              SortType.RELEVANCE -> null
              SortType.LOWESTPRICE -> ProductAttributeSortInput(
                price = Optional.present(SortEnum.ASC)
              )
              SortType.HIGHESTPRICE -> ProductAttributeSortInput(
                price = Optional.present(SortEnum.DESC)
              )
            }
          )
        }
        // The popup closes whether or not a listener was notified.
        popupWindow.dismiss()
      }
    }
  }
}
