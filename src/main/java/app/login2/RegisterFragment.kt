/*
 * Runs the registration form screen. onCreateView finds the form's child views, wraps them in a
 * RegisterBinding, creates the shared AuthSession if it is missing, and builds a DatePresenter
 * around this fragment and that session. The ListView overrides are the view side: they show or
 * hide per-field error icons and the progress overlay, show toasts and dialogs, fill the date
 * field, and start code verification. An OK result from code verification finishes the host
 * activity. Each resume subscribes to a status check and stores the subscription in the
 * presenter's disposables, which onPause then uses, and may report a register screen view to two
 * analytics backends.
 */
package app.login2

import app.analytics.AnalyticsConfig
import app.overlay.TimedOverlay
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.ui.handlers.DispatchingClickListener
import app.ui.actions.ViewClickDispatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import presentation.ListView
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.login_register.CodeVerificationActivity
import app.listener.RefreshListener
import mainthread.MainScheduler
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import java.util.Locale
import auth.status.DatePresenter
import app.scheduling.Schedulers
import app.session.AuthSession
import app.firebase.AnalyticsHolder
import app.viewbinding.RegisterBinding

class RegisterFragment : TimedOverlay(), ListView {
    /**
     * Assigned in onCreateView; as a lateinit property, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RegisterBinding
    /**
     * Stays null until onCreateView runs, so the lifecycle methods below reach it with safe calls.
     */
    var presenter: DatePresenter? = null
    /**
     * Registered in a field initializer, so the launcher exists before the fragment is created, as
     * AndroidX requires. Only RESULT_OK finishes the activity; a cancel or any other code leaves
     * the form open.
     */
    val registerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) onFinish()
        }

    override fun isLoaded(): Boolean = false

    /**
     * Shows the password error icon and a toast about the 8-character minimum. Icons shown here
     * stay visible until showHeader hides them.
     */
    override fun selectAll(){
        binding.iwErrorPassword.visibility = View.VISIBLE
        showToast("Please enter a password at least 8 characters long")
    }

    override fun scrollToTop(){
        var title: String = getString(de.galvovio.west_ham_united.R.string.registrationDialogTitle)
        var body: String = getString(de.galvovio.west_ham_united.R.string.registrationDialogBody)
        // The trailing lambda becomes the RefreshListener that the dialog's Ok button calls, so
        // pressing Ok finishes the activity.
        showDialog(title,body) { onFinish() }
    }
    /**
     * Shows the progress overlay; loadItems hides it again.
     */
    override fun refreshItems(){
        binding.containerProgressBar.visibility = View.VISIBLE
    }

    /**
     * Hides all six error icons at once so each check can start from a clean form.
     */
    override fun showHeader(){
        binding.iwErrorConfirmPassword.visibility = View.GONE
        binding.iwErrorLastName.visibility = View.GONE
        binding.iwErrorFirstName.visibility = View.GONE
        binding.iwErrorEmail.visibility = View.GONE
        binding.iwErrorPassword.visibility = View.GONE
        binding.iwErrorDob.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, the root element's layout_* attributes are not resolved against a
        // container. attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(de.galvovio.west_ham_united.R.layout.fragment_register, null, false)
        // Looks up a direct child of the inflated layout and fails the same way a generated view binding does
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val confirmPasswordInput: TextInputEditText = requireChild(R.id.confirm_password_input)
        // Lines like this only check that the view is present; the result is not kept or passed to
        // the binding.
        requireChild<LinearLayout>(R.id.container_buttons)
        requireChild<RelativeLayout>(R.id.container_inputs)
        val containerProgressBar: RelativeLayout = requireChild(R.id.container_progress_bar)
        val containerSignupEmail: RelativeLayout = requireChild(R.id.container_signup_email)
        val dobInput: TextInputEditText = requireChild(R.id.dob_input)
        val emailInput: TextInputEditText = requireChild(R.id.email_input)
        val firstNameInput: TextInputEditText = requireChild(R.id.first_name_input)
        val iwErrorConfirmPassword: ImageView = requireChild(R.id.iw_error_confirm_password)
        val iwErrorDoB: ImageView = requireChild(R.id.iw_error_dob)
        val iwErrorEmail: ImageView = requireChild(R.id.iw_error_email)
        val iwErrorFirstName: ImageView = requireChild(R.id.iw_error_first_name)
        val iwErrorLastName: ImageView = requireChild(R.id.iw_error_last_name)
        val iwErrorPassword: ImageView = requireChild(R.id.iw_error_password)
        val lastNameInput: TextInputEditText = requireChild(R.id.last_name_input)
        requireChild<NestedScrollView>(R.id.nested)
        val passwordInput: TextInputEditText = requireChild(R.id.password_input)
        requireChild<TextInputLayout>(R.id.ti_layout_confirm_password)
        requireChild<TextInputLayout>(R.id.ti_layout_date_of_birthday)
        requireChild<TextInputLayout>(R.id.ti_layout_email)
        requireChild<TextInputLayout>(R.id.ti_layout_first_name)
        requireChild<TextInputLayout>(R.id.ti_layout_last_name)
        requireChild<TextInputLayout>(R.id.ti_layout_password)
        // Casts the inflated root to RelativeLayout; a layout with a different root type would
        // throw ClassCastException here.
        binding = RegisterBinding(view as RelativeLayout, confirmPasswordInput, containerProgressBar, containerSignupEmail, dobInput, emailInput, firstNameInput, iwErrorConfirmPassword, iwErrorDoB, iwErrorEmail, iwErrorFirstName, iwErrorLastName, iwErrorPassword, lastNameInput, passwordInput)
        val context = requireContext()
        // Lazily creates the shared session instance
        if (AuthSession.instance == null) {
            // The second null check inside the lock stops two callers that both passed the first
            // check from each creating a session.
            synchronized(AuthSession::class.java) {
                if (AuthSession.instance == null) {
                    AuthSession.instance = AuthSession(context)
                }
            }
        }
        // The block above has just ensured that the instance is set.
        presenter = DatePresenter(this, AuthSession.instance!!)
        binding.containerSignupEmail.setOnClickListener(ViewClickDispatcher(this, 8))
        binding.dobInput.setOnClickListener(DispatchingClickListener(this, 11))
        return binding.rootLayout
    } // onCreateView

    /**
     * Passes destruction on to the presenter's model after the fragment's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.model?.onDestroy()
    }


    override fun deselectAll(){
        var title: String = getString(de.galvovio.west_ham_united.R.string.error_generic_title)
        // A null listener means Ok only closes the dialog.
        showDialog(title,"Please try again.", null)
    }
    override fun showSpinner(){
        showDialog("Error","Account already exists, please login or reset the password", null)
    }
    override fun openItem(){
        binding.iwErrorFirstName.visibility = View.VISIBLE
        showToast("Please enter valid first name")
    }
    override fun showList(){
        binding.iwErrorEmail.visibility = View.VISIBLE
        showToast("Please enter valid email")
    }
    override fun clearItems(){
        binding.iwErrorConfirmPassword.visibility = View.VISIBLE
        showToast("Passwords don't match!")
    }
    override fun showEmpty(){
        // Starts code verification through registerLauncher, so its result is handled by the
        // callback declared with that field.
        val intent = Intent(requireContext(), CodeVerificationActivity::class.java)
        registerLauncher.launch(intent)

    }

    override fun filterItems(query: String) {
        // Writes the given text into the date field unchanged, without any check.
        binding.dobInput.setText(query)
    }

    override fun loadItems() {
        binding.containerProgressBar.visibility = View.GONE
    }

    override fun sortItems() {
        binding.iwErrorLastName.visibility = View.VISIBLE
        showToast("Please enter valid last name")
    }

    override fun onFinish() {
        activity?.finish()
    }

    fun showToast(message: String) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        Toast.makeText(requireContext(),message,Toast.LENGTH_SHORT).show()
    }

    fun showDialog(
        title: String,
        body: String,
        dismiss: RefreshListener?
    ) {
        val activity = requireActivity()
        // Skips the dialog while the activity is finishing, so that no window is added for an
        // activity that is closing.
        if (activity !is Activity || !activity.isFinishing) {
            AlertDialog.Builder(activity).setTitle(title).setMessage(body)
                .setCancelable(true).setPositiveButton("Ok") { _, _ ->
                    dismiss?.onRefresh()
                }.show()
        }
    }

    fun getUserLocale(): Locale {
        val res = resources
        val configuration = res.configuration
        // Takes the first locale in the configuration's list and falls back to Locale.ENGLISH when
        // that lookup yields null.
        return configuration?.locales?.get(0) ?: Locale.ENGLISH
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, which adds a new status subscription to the same disposables each
        // time the fragment resumes.
        presenter?.disposables?.f()
    }

    override fun onResume() {
        super.onResume()

        // The check is subscribed on Schedulers.b and observed on the main thread, so onComplete
        // and onException run where views can be touched.
        presenter?.let { activePresenter ->
            val disposable = activePresenter.model.checkStatus()
                .subscribeOn(Schedulers.b)
                .observeOn(MainScheduler.mainThread())
                .subscribe(
                    { bool -> activePresenter.onComplete(bool) },
                    { throwable -> activePresenter.onException(throwable) }
                )
            // Hands the subscription to the presenter so that onPause can reach it.
            activePresenter.disposables.c(disposable)
        }

        AnalyticsConfig.flags.let { flags ->
            val eventId = androidx.collection.b_2.b("toString(...)")
            // Each backend has its own flag, so an event may go to both, to one or to neither.
            if (flags.ccaEnabled) {
                val data = CcaEventData()
                androidx.collection.a_2.f(data, "screens", "register", "view")
                this.reportEvent(eventId, data)
            }

            // firebaseAnalytics may be null, and then nothing is logged; the event is sent with no
            // parameters.
            if (flags.firebaseEnabled) {
                val cleanEvent = android.support.v4.media.f_2.d(" ", "compile(...)", "screens_view_register", "_", "replaceAll(...)")
                val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
                firebaseAnalytics?.logEvent(cleanEvent, null)
            }
        }
    }
}
