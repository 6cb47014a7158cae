/*
 * Builds a dialog that cannot be cancelled, in which two radio buttons choose between entering an
 * existing password and setting a new one, and animates the two matching form containers open and
 * closed. create() inflates the layout and checks that every required view exists. It wraps the
 * kept views in a RadioFormBinding, then registers pre-draw listeners, radio listeners and click
 * listeners that all receive this builder. onCheckedChanged expands the chosen container to its
 * stored height and collapses the other to DEFAULT_STATE, so binding must be set by create()
 * before any check change arrives. The companion shows a separate error dialog on the builder's
 * context.
 */
package de.galvovio.west_ham_united.ui.login_register

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.core.state.b_2
import androidx.constraintlayout.core.state.c
import androidx.constraintlayout.core.state.d_2
import androidx.constraintlayout.core.state.e
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.galvovio.west_ham_united.R
import app.calteza.DialogClickListener
import app.login2.ExistingPasswordFormLayoutListener
import app.login2.PasswordFormLayoutListener
import app.ui.actions.ViewClickDispatcher
import app.ui.handlers.DispatchingClickListener
import app.viewbinding.RadioFormBinding
import animation.ViewMargins

/**
 * Extends AlertDialog.Builder rather than a Dialog, so callers configure it like a builder and
 * obtain the dialog from create(). It is also its own check-change listener for both radios.
 */
class SetPasswordDialog(context: Context, listener: PasswordDialogListener) : AlertDialog.Builder(context),
    CompoundButton.OnCheckedChangeListener {
    /**
     * Stored for the two PasswordDialogListener callbacks. The click listeners built in create()
     * receive this builder, and this public val is reachable through it.
     */
    val listener: PasswordDialogListener
    /**
     * Expanded height for the container that the existing-password radio opens, and
     * newPasswordFormHeight is the same for the other container. Both start at 0 and are only read
     * in this class's own methods, so an expand that runs before they are assigned passes 0 as its
     * target.
     */
    var existingPasswordFormHeight = 0
    var newPasswordFormHeight = 0

    /**
     * Assigned only in create(), after every view check passes. The radio listener is registered
     * there too, so onCheckedChanged cannot be reached through that registration while binding is
     * unset.
     */
    lateinit var binding: RadioFormBinding

    /**
     * Two callbacks, one per radio choice, each handed the entered password text.
     */
    interface PasswordDialogListener {

        fun onNewPasswordEntered(password: String)
        fun onExistingPasswordEntered(password: String)
    }

    init {
        this.listener = listener
    }

    /**
     * Either returns the built AlertDialog or throws; it never returns a dialog without its
     * content view.
     */
    override fun create(): AlertDialog {

        // Inflated with no parent and attachToRoot false, so the root gets no layout params from a
        // parent view. setView later hands it to the dialog.
        val resourceView = LayoutInflater.from(this.context)
            .inflate(R.layout.alertdialog_set_new_or_existing_password, null, false)

        // Every required child view is looked up; the id of the first missing one is reported
        var missingViewId = R.id.button_continue
        val buttonContinue = ViewBindings.findChildViewById<RelativeLayout>(resourceView, R.id.button_continue)
        if (buttonContinue != null) {
            missingViewId = R.id.button_set_new_password
            val buttonSetNewPassword =
                ViewBindings.findChildViewById<RelativeLayout>(resourceView, R.id.button_set_new_password)
            if (buttonSetNewPassword != null) {
                missingViewId = R.id.container_existing_password_form
                val existingPasswordForm =
                    ViewBindings.findChildViewById<LinearLayout>(resourceView, R.id.container_existing_password_form)
                if (existingPasswordForm != null) {
                    missingViewId = R.id.container_inputs
                    // container_inputs must exist but is not kept. The same holds for
                    // new_password_form, radio_group_title, the three TextInputLayouts and title:
                    // these seven are checked and then dropped.
                    if (ViewBindings.findChildViewById<RelativeLayout>(resourceView, R.id.container_inputs) != null) {
                        missingViewId = R.id.container_new_password_form
                        val newPasswordForm =
                            ViewBindings.findChildViewById<LinearLayout>(resourceView, R.id.container_new_password_form)
                        if (newPasswordForm != null) {
                            missingViewId = R.id.currentPassword
                            val currentPassword =
                                ViewBindings.findChildViewById<TextInputEditText>(resourceView, R.id.currentPassword)
                            if (currentPassword != null) {
                                missingViewId = R.id.new_password_form
                                if (ViewBindings.findChildViewById<LinearLayout>(resourceView, R.id.new_password_form)
                                    != null
                                ) {
                                    missingViewId = R.id.password
                                    val password =
                                        ViewBindings.findChildViewById<TextInputEditText>(resourceView, R.id.password)
                                    if (password != null) {
                                        missingViewId = R.id.radio_existing_password
                                        val radioExistingPassword = ViewBindings.findChildViewById<AppCompatRadioButton>(
                                            resourceView,
                                            R.id.radio_existing_password
                                        )
                                        if (radioExistingPassword != null) {
                                            missingViewId = R.id.radio_group_title
                                            if (ViewBindings.findChildViewById<TextView>(
                                                    resourceView,
                                                    R.id.radio_group_title
                                                ) != null
                                            ) {
                                                // Each level stores its id in missingViewId before
                                                // the lookup. For example, if radio_new_password is
                                                // absent, missingViewId was just set to
                                                // R.id.radio_new_password, the nesting ends and the
                                                // exception names that id.
                                                missingViewId = R.id.radio_new_password
                                                val radioNewPassword =
                                                    ViewBindings.findChildViewById<AppCompatRadioButton>(
                                                        resourceView,
                                                        R.id.radio_new_password
                                                    )
                                                if (radioNewPassword != null) {
                                                    missingViewId = R.id.repeat_password
                                                    val repeatPassword =
                                                        ViewBindings.findChildViewById<TextInputEditText>(
                                                            resourceView,
                                                            R.id.repeat_password
                                                        )
                                                    if (repeatPassword != null) {
                                                        missingViewId = R.id.tiCurrentPassword
                                                        if (ViewBindings.findChildViewById<TextInputLayout>(
                                                                resourceView,
                                                                R.id.tiCurrentPassword
                                                            ) != null
                                                        ) {
                                                            missingViewId = R.id.ti_password
                                                            if (ViewBindings.findChildViewById<TextInputLayout>(
                                                                    resourceView,
                                                                    R.id.ti_password
                                                                ) != null
                                                            ) {
                                                                missingViewId = R.id.ti_repeat_password
                                                                if (ViewBindings.findChildViewById<TextInputLayout>(
                                                                        resourceView,
                                                                        R.id.ti_repeat_password
                                                                    ) != null
                                                                ) {
                                                                    missingViewId = R.id.title
                                                                    if (ViewBindings.findChildViewById<TextView>(
                                                                            resourceView,
                                                                            R.id.title
                                                                        ) != null
                                                                    ) {
                                                                        // The root is cast to LinearLayout, so a layout with
                                                                        // another root type fails here with
                                                                        // ClassCastException rather than the missing-view
                                                                        // exception. Nine children plus the root go into the
                                                                        // binding, in the constructor's positional order.
                                                                        binding = RadioFormBinding(
                                                                            resourceView as LinearLayout,
                                                                            buttonContinue,
                                                                            buttonSetNewPassword,
                                                                            existingPasswordForm,
                                                                            newPasswordForm,
                                                                            currentPassword,
                                                                            password,
                                                                            radioExistingPassword,
                                                                            radioNewPassword,
                                                                            repeatPassword
                                                                        )

                                                                        // PasswordFormLayoutListener is attached to
                                                                        // binding.bottomLayout's view tree and
                                                                        // ExistingPasswordFormLayoutListener to
                                                                        // binding.topLayout's, each holding this builder.
                                                                        // Both are added before the dialog is built.
                                                                        val topLayoutTreeObserver = binding.bottomLayout.viewTreeObserver
                                                                        topLayoutTreeObserver.addOnPreDrawListener(PasswordFormLayoutListener(this))

                                                                        val bottomLayoutTreeObserver = binding.topLayout.viewTreeObserver
                                                                        bottomLayoutTreeObserver.addOnPreDrawListener(ExistingPasswordFormLayoutListener(this))

                                                                        // With setCancelable(false), back presses and
                                                                        // outside touches do not dismiss the dialog.
                                                                        setView(binding.rootLayout)
                                                                        setCancelable(false)

                                                                        // Both radios share this object as their listener,
                                                                        // and onCheckedChanged tells them apart by tag, not
                                                                        // by view identity.
                                                                        binding.secondRadio.setOnCheckedChangeListener(this)
                                                                        binding.firstRadio.setOnCheckedChangeListener(this)
                                                                        // leftLayout and rightLayout each get their own
                                                                        // dispatcher object, holding this builder and its
                                                                        // own numeric argument.
                                                                        binding.leftLayout.setOnClickListener(ViewClickDispatcher(this, 6))
                                                                        binding.rightLayout.setOnClickListener(
                                                                            DispatchingClickListener(
                                                                                this,
                                                                                8
                                                                            )
                                                                        )
                                                                        // Reached only when all sixteen lookups succeeded.
                                                                        // super.create() builds the dialog from the view and
                                                                        // cancelable flag set above.
                                                                        return super.create()
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message. The
        // failure is raised as NullPointerException even though nothing was dereferenced.
        val resourceName = resourceView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Unchecked events are ignored, so a radio being unchecked changes nothing; only the newly
     * checked one drives the animations.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {

        if (isChecked) {
            // The tag is compared with == against string literals, which calls equals. A match
            // therefore needs a String tag with exactly that text, and a null button or an
            // unmatched tag leaves both containers as they are.
            val tag = button?.tag

            // topLayout is expanded only if it is fully collapsed, and bottomLayout is collapsed
            // only if it has any height. For example, with existingPasswordFormHeight 240,
            // newPasswordFormHeight 320 and bottom open, topLayout goes from 0 to 240 and
            // bottomLayout from 320 to 0, both with duration argument 300.
            if (tag == "radio_existing_password") {

                // From DEFAULT_STATE to expand

                if (binding.topLayout.height == 0) {
                    ViewMargins.animateHeight(
                        binding.topLayout,
                        DEFAULT_STATE,
                        existingPasswordFormHeight,
                        300,
                        e(18)
                    )
                }

                // The collapse is given the stored newPasswordFormHeight as its start value, not
                // the view's current measured height.
                if (binding.bottomLayout.height > 0)
                    run {

                        // From some height to DEFAULT_STATE
                        ViewMargins.animateHeight(
                            binding.bottomLayout,
                            newPasswordFormHeight,
                            DEFAULT_STATE,
                            300,
                            c(18)
                        )
                    }
            } else if (tag == "radio_new_password") {

                // From DEFAULT_STATE to expand

                if (binding.bottomLayout.height == 0) {
                    // Mirrors the branch above with the containers swapped. bottomLayout expands
                    // to newPasswordFormHeight when it is at 0, and topLayout collapses from
                    // existingPasswordFormHeight when it has any height.
                    ViewMargins.animateHeight(
                        binding.bottomLayout,
                        DEFAULT_STATE,
                        newPasswordFormHeight,
                        300,
                        d_2(21)
                    )
                }

                if (binding
                        .topLayout.height > 0
                )
                // From some height to DEFAULT_STATE

                    ViewMargins.animateHeight(
                        binding.topLayout,
                        existingPasswordFormHeight,
                        DEFAULT_STATE,
                        300,
                        b_2(20)
                    )
            }
        }
    }

    companion object {
        /**
         * Collapsed height: the start of every expand and the end of every collapse in
         * onCheckedChanged.
         */
        const val DEFAULT_STATE = 0

        /**
         * Takes the builder rather than a Context and shows a separate appcompat AlertDialog on
         * the builder's context.
         */
        fun showErrorDialog(context: SetPasswordDialog, message: String?) {
            val dialogContext = context.context
            // A finishing Activity is skipped so no window is added for an activity that is
            // closing. A context that is not an Activity always gets the dialog.
            if (dialogContext !is Activity || !dialogContext.isFinishing) {
                // Unlike the password dialog, this one can be cancelled.
                androidx.appcompat.app.AlertDialog.Builder(dialogContext).
                setTitle("Error").setMessage(message).setCancelable(true)
                    .setPositiveButton("Ok",
                        DialogClickListener(null, 1)
                    ).show()
            }
        }

    }
}
