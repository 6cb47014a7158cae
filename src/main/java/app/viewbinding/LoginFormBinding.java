/*
 * Builds the sign-in page's binding by inflating fragment_login and then finding each child by id
 * once, so later code reads fields instead of searching the tree. The constructor is private,
 * which leaves the inflate factory as the only way to build one.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.galvovio.west_ham_united.R;

/**
 * Binds the email sign-in page (fragment_login): the email and password inputs, the error label,
 * the continue and login buttons, the forgotten-password link and the progress container.
 */
public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextView forgotPassword;
    @NonNull
    public final RelativeLayout containerProgressBar;

    private LoginFormBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
        // Each lookup searches the inflated tree below rootLayout, so every id must exist in
        // fragment_login.
        this.emailEditText = rootLayout.findViewById(R.id.email_edit_text);
        this.passwordEditText = rootLayout.findViewById(R.id.password_edit_text);
        this.errorText = rootLayout.findViewById(R.id.text_error);
        this.continueButton = rootLayout.findViewById(R.id.button_continue);
        this.loginButton = rootLayout.findViewById(R.id.button_login);
        this.forgotPassword = rootLayout.findViewById(R.id.text_forgot_password);
        this.containerProgressBar = rootLayout.findViewById(R.id.container_progress_bar);
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller adds the
        // view itself. Parent may be null. The cast needs the layout's root to be a
        // RelativeLayout.
        return new LoginFormBinding((RelativeLayout) inflater.inflate(R.layout.fragment_login, parent, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        // Declared as View, unlike the other bindings. The rootLayout field gives the typed root.
        return rootLayout;
    }
}
