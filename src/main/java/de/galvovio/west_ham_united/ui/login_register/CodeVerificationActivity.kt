/*
 * Runs the screen where the user enters an emailed verification code, and shows the password
 * dialogs and error dialogs that can follow. onCreate binds the layout, creates one shared
 * AuthSession, and builds a CodeVerificationPresenter from it. Each code emitted by the code
 * widget goes to the presenter. The ScreenNavigator overrides are the callbacks that change the
 * UI: they toggle the progress overlay, set the description text, show error dialogs, open and
 * close the password dialogs, and finish the activity with a result code. The presenter's
 * subscriptions exist only while the screen is resumed, and the activity's own subscriptions last
 * until onDestroy.
 */
package de.galvovio.west_ham_united.ui.login_register

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import viewbinding.CodeVerificationBinding
import app.viewbinding.TextEntryBinding
import app.ui.timer.TimerActivity as BaseActivity
import app.listener.RefreshListener
import auth.CodeVerificationPresenter
import presentation.ProfileView
import presentation.ScreenNavigator
import app.session.AuthSession
import util.StringUtils
import othermedia.android.fensatro_lib.fensatro_widgets.CodeVerificationView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import de.galvovio.west_ham_united.R

class CodeVerificationActivity : BaseActivity(), ScreenNavigator {

    /**
     * Assigned only after every required child view is found in onCreate, so reading it before
     * onCreate has finished throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CodeVerificationBinding
    /**
     * Holds the code-widget subscription made in onCreate and is cleared in onDestroy; it is
     * separate from the presenter's disposables, which onPause clears.
     */
    val disposables = CompositeDisposable()
    var presenter: CodeVerificationPresenter? = null
    /**
     * Set each time openLogin builds the new-password dialog; the dialog's own dismiss button and
     * openWelcome close it.
     */
    var alertDialogSetNewPassword: AlertDialog? = null
    /**
     * Assigned only in openPayment, so openRegistration throws
     * UninitializedPropertyAccessException if it runs before openPayment has been called.
     */
    lateinit var alertDialogSetNewOrExistingPassword: AlertDialog

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_code_verification, null, false)
        // Tracks the view id being checked, so the exception at the end names the first missing
        // view; for example, a layout without R.id.toolbar fails naming toolbar.
        var id = R.id.codeVerification
        val codeVerification = ViewBindings.findChildViewById<CodeVerificationView>(view, R.id.codeVerification)
        if (codeVerification != null) {
            id = R.id.container_progress_bar
            val containerProgressBar = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_progress_bar)
            if (containerProgressBar != null) {
                id = R.id.description
                val description = ViewBindings.findChildViewById<LabelView>(view, R.id.description)
                if (description != null) {
                    id = R.id.header
                    // The header and resendCodeLabel views are only checked for presence and are
                    // not stored in the binding.
                    if (ViewBindings.findChildViewById<LabelView>(view, R.id.header) != null) {
                        id = R.id.resendCodeButton
                        val resendCodeButton = ViewBindings.findChildViewById<LinearLayout>(view, R.id.resendCodeButton)
                        if (resendCodeButton != null) {
                            id = R.id.resendCodeLabel
                            if (ViewBindings.findChildViewById<LabelView>(view, R.id.resendCodeLabel) != null) {
                                id = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                if (toolbar != null) {
                                    id = R.id.toolbar_container
                                    if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.toolbar_container) != null) {
                                        id = R.id.verify_button
                                        val verifyButton = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.verify_button)
                                        if (verifyButton != null) {
                                            val root = view as LinearLayout
                                            binding = CodeVerificationBinding(
                                                root,
                                                codeVerification,
                                                containerProgressBar,
                                                description,
                                                resendCodeButton,
                                                toolbar,
                                                verifyButton
                                            )
                                            setContentView(root)
                                            // Lazily create the shared session instance
                                            if (AuthSession.instance == null) {
                                                // Double-checked locking: the outer check skips the
                                                // lock once the session exists, and the inner check
                                                // stops a second instance when two threads pass the
                                                // outer check together.
                                                synchronized(AuthSession::class.java) {
                                                    if (AuthSession.instance == null) {
                                                        AuthSession.instance = AuthSession(this)
                                                    }
                                                }
                                            }
                                            // The cast throws ClassCastException if AuthSession
                                            // does not implement ProfileView.
                                            val session = AuthSession.instance as ProfileView
                                            presenter = CodeVerificationPresenter(this, session)
                                            binding.toolbar.title = "Verification Code"
                                            setSupportActionBar(binding.toolbar)
                                            supportActionBar?.setDisplayHomeAsUpEnabled(true)
                                            supportActionBar?.setHomeButtonEnabled(true)
                                            // Each code the widget emits is sent to the presenter
                                            // on the main thread; distinctUntilChanged drops a
                                            // code equal to the one just before it, so "123456"
                                            // emitted twice in a row is verified once.
                                            disposables.add(
                                                binding.codeVerification.codeVerificationSubject
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .distinctUntilChanged()
                                                    .subscribe { code -> presenter?.verifyCode(code) }
                                            )
                                            // Runs once per creation, after the presenter exists,
                                            // so the profile's inputs start empty.
                                            presenter?.profileView?.clearInputs()
                                            // The verify button does not call the presenter
                                            // itself; it asks the widget to submit, and the code
                                            // comes back through the subscription above.
                                            binding.verifyButton.setOnClickListener { CodeVerificationView.submitIfComplete(binding.codeVerification) }

                                            binding.resendCodeButton.setOnClickListener {
                                                presenter?.resendCode()
                                            }
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing; the message names the id that
        // failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Subscribes on every resume; onPause clears the presenter's disposables, so repeated resume
     * and pause cycles do not stack subscriptions.
     */
    override fun onResume() {
        super.onResume()
        val currentPresenter = presenter
        if (currentPresenter != null) {
            val model = currentPresenter.profileView
            currentPresenter.disposables.add(
                model.observeName()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ status -> currentPresenter.onStatusChanged(status) }, { })
            )
            // An email that contains "email_migrate" selects the longer HTML description through
            // openHome; any other email selects the short text through openProfile.
            val isEmailMigration = StringUtils.contains(model.getEmail(), "email_migrate", false)
            val navigator = currentPresenter.view
            if (isEmailMigration) {
                navigator?.openHome()
            } else {
                navigator?.openProfile()
            }
        }
    }

    /**
     * Stops status updates while the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        presenter?.disposables?.clear()
    }

    /**
     * Notifies the profile view and drops the code-widget subscription so no code reaches the
     * presenter after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.profileView?.onDestroy()
        disposables.clear()
    }

    /**
     * The Up arrow finishes the activity; the call still falls through to the superclass.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            this.finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Reports RESULT_CANCELED to the caller; onFinish reports RESULT_OK.
     */
    override fun openSplash() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun openWelcome() {
        alertDialogSetNewPassword?.dismiss()
    }

    /**
     * Builds the new-password dialog with the same checked manual binding as onCreate; any missing
     * view throws, naming its id.
     */
    override fun openLogin() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.alertdialog_set_new_password, null, false)
        var id = R.id.buttonDismissDialog
        val buttonDismissDialog = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.buttonDismissDialog)
        if (buttonDismissDialog != null) {
            id = R.id.buttonResetPassword
            val buttonResetPassword = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.buttonResetPassword)
            if (buttonResetPassword != null) {
                id = R.id.container_inputs
                if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_inputs) != null) {
                    id = R.id.new_password_form
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.new_password_form) != null) {
                        id = R.id.password
                        val password = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.password)
                        if (password != null) {
                            id = R.id.repeat_password
                            val repeatPassword = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.repeat_password)
                            if (repeatPassword != null) {
                                id = R.id.ti_password
                                if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.ti_password) != null) {
                                    id = R.id.ti_repeat_password
                                    if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.ti_repeat_password) != null) {
                                        id = R.id.title
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                                            val root = view as LinearLayout
                                            val dialogBinding: TextEntryBinding =
                                                TextEntryBinding(root, buttonDismissDialog, buttonResetPassword, password, repeatPassword)
                                            // Not cancelable, so back presses and taps outside do
                                            // not close it; only the dismiss button or openWelcome
                                            // do.
                                            builder.setCancelable(false)
                                            builder.setView(root)
                                            alertDialogSetNewPassword = builder.create()
                                            buttonDismissDialog.setOnClickListener { alertDialogSetNewPassword?.dismiss() }
                                            // Both fields are trimmed before they go to the
                                            // presenter, so " secret12 " arrives as "secret12".
                                            buttonResetPassword.setOnClickListener {
                                                presenter?.setNewPassword(
                                                    dialogBinding.firstInput.text.toString().trim(),
                                                    dialogBinding.secondInput.text.toString().trim()
                                                )
                                            }
                                            alertDialogSetNewPassword?.show()
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun openNotifications() {
        showErrorDialog("Error", "Passwords do not match")
    }

    /**
     * Skips the dialog while the activity is finishing, because showing a window on a finishing
     * activity can fail. The Ok button calls refreshListener when one is given; cancelable
     * defaults to true.
     */
    fun showErrorDialog(
        title: String,
        message: String,
        cancelable: Boolean = true,
        refreshListener: RefreshListener? = null
    ) {
        if (!this.isFinishing) {
            androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("Ok") { _, _ -> refreshListener?.onRefresh() }
                .show()
        }
    }

    /**
     * The HTML form turns each <br/> into a line break, giving a blank line between the two
     * paragraphs.
     */
    override fun openHome() {
        binding.description.text = HtmlCompat.fromHtml(
            "We\u2019ve upgraded the way that you access your club account and are taking this opportunity to verify your account.<br/><br/>Please enter the verification code sent to your email",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    override fun openProfile() {
        binding.description.text = "Please enter the verification code sent to your email"
    }

    /**
     * Not cancelable, and Ok finishes the activity; openSearch, openCart and openDetails follow
     * the same pattern.
     */
    override fun openMenu() {
        showErrorDialog("Error", "Account already exists, please login or reset the password", false, RefreshListener { finish() })
    }

    /**
     * Hides the progress overlay; goBack shows it again.
     */
    override fun openOrders() {
        binding.containerProgressBar.visibility = View.GONE
    }

    /**
     * Clears the text of every code input, then clears focus from each; the text is emptied first,
     * before any focus changes.
     */
    override fun openAccount() {
        val codeVerification = binding.codeVerification
        for (input in codeVerification.inputs) {
            input.text.clear()
        }
        for (input in codeVerification.inputs) {
            input.clearFocus()
        }
    }

    override fun openHelp() {
        Toast.makeText(this, "A new code has been sent", Toast.LENGTH_SHORT).show()
    }

    override fun goBack() {
        binding.containerProgressBar.visibility = View.VISIBLE
    }

    override fun openSettings() {
        showErrorDialog("Error", "Password should be at least 8 characters long")
    }

    override fun openSearch() {
        showErrorDialog("Error", "An account with this email does not exist, please register a new account instead", false, RefreshListener { finish() })
    }

    override fun openCart() {
        showErrorDialog("Error", "Please try again later", false, RefreshListener { finish() })
    }

    override fun openFilters() {
        // Cancelable is false but there is no listener, so Ok only closes the dialog and the user
        // can try again.
        showErrorDialog("Error", "Incorrect verification code. If you can't find the email, resend the verification code.", false)
    }

    override fun openDetails() {
        showErrorDialog("Error", "Too many attempts, please wait 15 minutes", false, RefreshListener { finish() })
    }

    /**
     * Ok empties the code inputs through openAccount, so a new code can be typed.
     */
    override fun openCheckout() {
        showErrorDialog("Error", "Verification code is no longer valid, please request a new one.", false, RefreshListener { openAccount() })
    }

    /**
     * Builds a new SetPasswordDialog on every call; its callbacks arrive at
     * passwordDialogListener.
     */
    override fun openPayment() {
        val dialogBinding: SetPasswordDialog = SetPasswordDialog(this, passwordDialogListener)
        alertDialogSetNewOrExistingPassword = dialogBinding.create()
        alertDialogSetNewOrExistingPassword.show()
    }

    override fun openRegistration() {
        alertDialogSetNewOrExistingPassword.dismiss()
    }

    override fun openReview() {
        showErrorDialog("Error", "Existing Password doesn't match, please try enter again", false)
    }

    /**
     * Created when the activity is constructed, before onCreate, so it reads presenter when each
     * callback runs rather than holding a copy.
     */
    val passwordDialogListener = object : SetPasswordDialog.PasswordDialogListener {
        // Does nothing if the presenter is null. If isEditable rejects the password, openReview
        // shows an error and the dialog stays open. If it accepts it, the password goes to
        // showError and openRegistration closes the dialog.
        override fun onExistingPasswordEntered(password: String) {
            val currentPresenter = presenter
            if (currentPresenter != null) {
                val model = currentPresenter.profileView
                val isValid = model.isEditable(password)
                val navigator = currentPresenter.view
                if (!isValid && navigator != null) {
                    navigator.openReview()
                }
                if (isValid) {
                    model.showError(password)
                    navigator?.openRegistration()
                }
            }
        }

        // Passes the password to showMessage without any check, then closes the dialog through the
        // presenter's navigator.
        override fun onNewPasswordEntered(password: String) {
            val currentPresenter = presenter
            if (currentPresenter != null) {
                currentPresenter.profileView.showMessage(password)
                currentPresenter.view?.openRegistration()
            }
        }

    }

}
