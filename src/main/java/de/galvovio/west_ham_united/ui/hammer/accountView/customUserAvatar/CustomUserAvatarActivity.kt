/*
 * Lets the user enter a name and a number that are shown over a shirt image, and save them.
 * onCreate inflates the layout, checks that each required view exists, builds the binding and
 * creates an AvatarController with this activity as its view; the save button sends both field
 * texts to that controller. onResume reads the stored template and avatar back through the
 * controller, fills the image and fields through this activity's CustomUserAvatarView callbacks,
 * and then reports a screen-view event. The other callbacks show or hide progress, show toasts or
 * close the screen. They all read the binding, so they depend on onCreate having run first.
 */
package de.galvovio.west_ham_united.ui.hammer.accountView.customUserAvatar

import app.firebase.AnalyticsHolder
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.profile.AvatarController
import app.profile.CustomUserAvatarView
import app.profile.UserAvatarRepository
import app.analytics.ReportingActivity
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import databinding.CustomUserShirtBinding
import de.galvovio.west_ham_united.R
import app.images.ImageLoader
import template.AvatarTemplate
import app.analytics.AnalyticsConfig as TrackingSettings
import java.util.UUID

class CustomUserAvatarActivity() : ReportingActivity(), CustomUserAvatarView {
    var presenter: AvatarController? = null
    lateinit var binding: CustomUserShirtBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_custom_user_shirt, null, false)

        // The layout must contain every view the binding needs; fail on the first missing one
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // container_avatar and container_toolbar are only checked for presence and are not passed
        // into the binding.
        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_avatar) == null) {
            missingView(R.id.container_avatar)
        }
        val containerProgressBar = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_progress_bar)
            ?: missingView(R.id.container_progress_bar)
        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_toolbar) == null) {
            missingView(R.id.container_toolbar)
        }
        val labelName = ViewBindings.findChildViewById<EditText>(view, R.id.label_name)
            ?: missingView(R.id.label_name)
        val labelNumber = ViewBindings.findChildViewById<EditText>(view, R.id.label_number)
            ?: missingView(R.id.label_number)
        val saveButton = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.save_button)
            ?: missingView(R.id.save_button)
        val shirtImage = ViewBindings.findChildViewById<ImageView>(view, R.id.shirtImage)
            ?: missingView(R.id.shirtImage)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)

        // The cast assumes the layout's root element is a RelativeLayout; any other root type
        // throws ClassCastException here.
        val root = view as RelativeLayout
        binding = CustomUserShirtBinding(root, containerProgressBar, labelName, labelNumber, saveButton, shirtImage, toolbar)
        setContentView(root)

        val repository = UserAvatarRepository(this)
        // The controller gets this activity as its CustomUserAvatarView, so its view callbacks
        // return to the overrides below.
        presenter = AvatarController(this, repository)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar!!.setTitle("Personalisation")

        // Assigning the array replaces any filters set on the field in XML; AllCaps upper-cases
        // both typed and pasted text.
        binding.labelName.filters =
            arrayOf(InputFilter.AllCaps())

        binding.labelName.setOnFocusChangeListener { focusedView, hasFocus ->
            if (hasFocus) {
                showSoftKeyboard(focusedView)
            }
        }

        binding.labelNumber.setOnFocusChangeListener { focusedView, hasFocus ->
            if (hasFocus) {
                showSoftKeyboard(focusedView)
            }
        }

        binding.saveButton.setOnClickListener {
            // Both texts are passed as they are, even when empty; this method does no checks of
            // its own.
            presenter?.saveAvatar(binding.labelName.text.toString(), binding.labelNumber.text.toString())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home (up) arrow closes the screen, and the superclass result is still returned.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Copying the nullable property into a local value lets the compiler smart-cast it for the
        // calls below.
        val presenter = presenter
        if (presenter != null) {
            val template = presenter.customPresenter.getProfile()
            if (template != null) {
                // Goes through the controller's view reference, so nothing is shown if that
                // reference is null.
                presenter.view?.showAvatar(template)
            }

            val userAvatar = presenter.customPresenter.getAvatar()

            if (userAvatar != null){
                // A null label or number becomes an empty string, so the field is set to blank
                // rather than left unchanged.
                presenter.view?.setLabelName(userAvatar.label ?: "")
                presenter.view?.setLabelNumber(userAvatar.number ?: "")
            }
        }

        val settings = TrackingSettings.current
        // A fresh random id is made on every resume, so each return to the screen is reported as a
        // separate event.
        val eventId = UUID.randomUUID().toString()
        if (settings.ccaEnabled) {
            reportEvent(eventId, CcaEventData())
        }
        if (settings.firebaseEnabled) {
            // Each space is replaced with an underscore; this literal has no spaces, so the logged
            // name is the literal itself.
            val eventName = Regex(" ").replace("screens_view_shirt", "_")
            AnalyticsHolder.firebaseAnalytics?.logEvent(eventName, null)
        }
    }

    override fun showAvatar(template: AvatarTemplate) {
        val imagePath = "shirts/" + template.path
        val assetUri = "file:///android_asset/$imagePath"
        ImageLoader.load(binding.shirtImage, assetUri, R.drawable.ic_image_placeholder, null, null)

        // Update text color based on shirt brightness
        val labelColor = if (template.isDark) {
            R.color.account_label_shirt_dark
        } else {
            R.color.account_label_shirt_light
        }
        binding.labelName.setTextColor(ContextCompat.getColor(this, labelColor))
        binding.labelNumber.setTextColor(ContextCompat.getColor(this, labelColor))
    }

    fun showSoftKeyboard(view: View) {
        // The keyboard is requested only if the view actually takes focus; SHOW_IMPLICIT marks the
        // request as implicit rather than forced.
        if (view.requestFocus()) {
            getSystemService(InputMethodManager::class.java).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun setLabelName(labelName: String) {
        binding.labelName.setText(labelName)
    }

    override fun setLabelNumber(number: String) {
        binding.labelNumber.setText(number)
    }

    override fun showSavedMessage() {
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show()
    }

    override fun showError() {
        Toast.makeText(
            this,
            "Something went wrong. Please try again later.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showProgress() {
        binding.containerProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // GONE also removes the overlay from layout, not just from sight.
        binding.containerProgressBar.visibility = View.GONE
    }

    override fun onFinish() {
        finish()
    }


}
