package app.login2

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.auth.uiStatus
import app.session.AuthSession
import app.ui.actions.ClickHandler
import app.ui.handlers.DispatchingClickListener
import app.viewbinding.LoginFormBinding
import app.viewbinding.SingleInputBinding
import auth.status.LoginFormView
import auth.status.LoginPresenter
import auth.status.LoginSsoStatusHandler
import com.google.android.material.textfield.TextInputEditText
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.login_register.CodeVerificationActivity
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The email sign-in page of the login screen. Continue asks the SSO which kind of account the
 * email has (ClickHandler 4); a club account then shows the password, whose login button signs in
 * (DispatchingClickListener 10). The session's screen states drive the steps below
 * (LoginSsoStatusHandler, LoginSsoAccountTypeHandler).
 */
class LoginFragment2 : Fragment(), presentation.FlowControl, LoginFormView {

    lateinit var binding: LoginFormBinding

    var presenter: LoginPresenter? = null

    private val disposables = gc.b_2()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginFormBinding.inflate(inflater, container)
        val context = requireContext()
        if (AuthSession.instance == null) {
            synchronized(AuthSession::class.java) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = AuthSession(context)
                }
            }
        }
        val session = AuthSession.instance!!
        presenter = LoginPresenter(this, session).also { it.view = this }
        binding.continueButton.setOnClickListener(ClickHandler(this, 4))
        binding.loginButton.setOnClickListener(DispatchingClickListener(this, 10))
        binding.forgotPassword.setOnClickListener { showResetDialog() }
        return binding.rootLayout
    }

    /**
     * The session's states are followed only while this page is on show, as the register page does:
     * else both pages answer the register tab's "showVerificationCode" and two code screens open.
     */
    override fun onResume() {
        super.onResume()
        val session = presenter?.activityHost as? AuthSession ?: return
        disposables.c(
            session.uiStatus.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status -> presenter?.let { LoginSsoStatusHandler(it).invoke(status) } }, { })
        )
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.disposables?.clear()
    }

    /** Asks for the account's email; a valid one is sent a reset code (ActionClickListener 0). */
    private fun showResetDialog() {
        val root = layoutInflater.inflate(R.layout.dialog_single_input, null, false) as RelativeLayout
        val input = SingleInputBinding(
            root,
            root.findViewById(R.id.left_layout),
            root.findViewById(R.id.right_layout),
            root.findViewById<TextInputEditText>(R.id.text_input)
        )
        input.textInput.setText(binding.emailEditText.text)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("Reset password")
            .setView(input.root)
            .setPositiveButton("Send", null)
            .create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ActionClickListener(input, 0, this, dialog))
    }

    private fun showError(message: String) {
        binding.errorText.text = message
        binding.errorText.visibility = View.VISIBLE
    }

    // LoginFormView: the login button's input check.

    override fun onInputValid() {
        binding.errorText.visibility = View.GONE
    }

    override fun showInvalidInput() = showError("Please enter a valid email and password")

    override fun showProgress() = setProgressVisible(true)

    override fun hideKeyboard() {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(binding.rootLayout.windowToken, 0)
    }

    // FlowControl: the steps of the sign-in.

    /** A reply arrived: the progress goes. */
    override fun start() = setProgressVisible(false)

    override fun cancel() = setProgressVisible(false)

    override fun complete() = setProgressVisible(false)

    /** The reset dialog's email is not valid. */
    override fun nextStep() = Toast.makeText(context, "Please enter a valid email", Toast.LENGTH_SHORT).show()

    /** The account must verify its email first: the code screen opens. */
    override fun previousStep() {
        startActivityForResult(Intent(context, CodeVerificationActivity::class.java), REQUEST_CODE)
    }

    /** A club account: its password is asked for. */
    override fun showConfirmation() {
        binding.passwordEditText.visibility = View.VISIBLE
        binding.loginButton.visibility = View.VISIBLE
        binding.continueButton.visibility = View.GONE
    }

    /** An account of the partner's SSO: the password form is the same. */
    override fun showSummary() = showConfirmation()

    override fun showErrorStep() = showError("The email or password is not correct")

    /** An unknown account or a failed request: the form starts again from the email. */
    override fun reset() {
        binding.passwordEditText.visibility = View.GONE
        binding.loginButton.visibility = View.GONE
        binding.continueButton.visibility = View.VISIBLE
        showError("Something went wrong, please try again")
    }

    override fun showIntro() = reset()

    override fun retry() = reset()

    override fun skipStep() = hideKeyboard()

    /** Signed in: the login screen closes. */
    override fun onFinish() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun setBackEnabled(enabled: Boolean) {
        binding.continueButton.isEnabled = enabled
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.containerProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) onFinish()
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
