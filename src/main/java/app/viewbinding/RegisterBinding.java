/*
 * Holds the fifteen views of the registration form, all passed to the constructor already found,
 * so no lookup or inflation takes place here. Each of the six text inputs has its own error
 * ImageView: first name, last name, email, date of birth, password and confirm password. A check
 * on one field therefore pairs with exactly one icon. The progress container and the sign-up
 * container are plain RelativeLayouts kept beside the inputs.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the registration form (fragment_register): its inputs, their error icons, the progress
 * container and the sign-up button container, under a relative root.
 */
public final class RegisterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextInputEditText confirmPasswordInput;
    @NonNull
    public final RelativeLayout containerProgressBar;
    @NonNull
    public final RelativeLayout containerSignupEmail;
    @NonNull
    public final TextInputEditText dobInput;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText firstNameInput;
    /**
     * The error icons are declared in the same alphabetical order as their inputs, so the n-th
     * icon after the containers matches the n-th input.
     */
    @NonNull
    public final ImageView iwErrorConfirmPassword;
    @NonNull
    public final ImageView iwErrorDob;
    @NonNull
    public final ImageView iwErrorEmail;
    @NonNull
    public final ImageView iwErrorFirstName;
    @NonNull
    public final ImageView iwErrorLastName;
    @NonNull
    public final ImageView iwErrorPassword;
    @NonNull
    public final TextInputEditText lastNameInput;
    @NonNull
    public final TextInputEditText passwordInput;

    /**
     * After rootLayout, the parameters follow the fields' alphabetical order. Six of them share
     * TextInputEditText and six share ImageView, so swapping two of the same type still compiles
     * and binds the wrong view.
     */
    public RegisterBinding(@NonNull RelativeLayout rootLayout, @NonNull TextInputEditText confirmPasswordInput, @NonNull RelativeLayout containerProgressBar, @NonNull RelativeLayout containerSignupEmail, @NonNull TextInputEditText dobInput, @NonNull TextInputEditText emailInput, @NonNull TextInputEditText firstNameInput, @NonNull ImageView iwErrorConfirmPassword, @NonNull ImageView iwErrorDob, @NonNull ImageView iwErrorEmail, @NonNull ImageView iwErrorFirstName, @NonNull ImageView iwErrorLastName, @NonNull ImageView iwErrorPassword, @NonNull TextInputEditText lastNameInput, @NonNull TextInputEditText passwordInput) {
        this.rootLayout = rootLayout;
        this.confirmPasswordInput = confirmPasswordInput;
        this.containerProgressBar = containerProgressBar;
        this.containerSignupEmail = containerSignupEmail;
        this.dobInput = dobInput;
        this.emailInput = emailInput;
        this.firstNameInput = firstNameInput;
        this.iwErrorConfirmPassword = iwErrorConfirmPassword;
        this.iwErrorDob = iwErrorDob;
        this.iwErrorEmail = iwErrorEmail;
        this.iwErrorFirstName = iwErrorFirstName;
        this.iwErrorLastName = iwErrorLastName;
        this.iwErrorPassword = iwErrorPassword;
        this.lastNameInput = lastNameInput;
        this.passwordInput = passwordInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
