/*
 * Keeps the KCP card password field's error in step with focus: gaining focus hides any error, and
 * losing it shows the localized reason only when validation is Invalid.
 */
package app.checkout.view

import android.view.View
import app.extensions.hideError
import app.extensions.showError
import checkout.core.ValidationState

/**
 * [View.OnFocusChangeListener] that is used on the KCP card password text input layout.
 */
class KcpPasswordFocusListener(val presenter: ContinuePresenter) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Validation is read from the delegate's output on every focus change, so it reflects the
        // latest input.
        val validationState: ValidationState = presenter.cardDelegate.outputData.kcpCardPassword.validation
        val binding = presenter.binding
        if (hasFocus) {
            binding.textInputLayoutKcpCardPassword.hideError()
        } else if (validationState is ValidationState.Invalid) {
            binding.textInputLayoutKcpCardPassword.showError(
                presenter.localizedContext.getString(validationState.reason),
            )
        }
    }
}
