/*
 * Holds the views of a form shown under a toolbar: four text inputs, two RelativeLayouts and the
 * toolbar itself, with the outer RelativeLayout returned by getRoot. Two extra fields give
 * name-based access to inputs already held, so some views can be reached under two names.
 */
package app.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class ToolbarFormBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputEditText addressInput;
    @NonNull
    public final RelativeLayout fieldsLayout;
    /**
     * toolbar is an AppCompat Toolbar, so it can be passed to an AppCompatActivity's
     * setSupportActionBar.
     */
    @NonNull
    public final Toolbar toolbar;
    /** The profile form's first and family name inputs (phoneInput and addressInput). */
    @NonNull
    public final TextInputEditText firstNameInput;
    @NonNull
    public final TextInputEditText familyNameInput;

    public ToolbarFormBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout container, @NonNull TextInputEditText nameInput, @NonNull TextInputEditText emailInput, @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText addressInput, @NonNull RelativeLayout fieldsLayout, @NonNull Toolbar toolbar) {
        // These assignments copy references, not views. firstNameInput == phoneInput and
        // familyNameInput == addressInput both hold, so text set through one name is read back
        // through the other.
        this.firstNameInput = phoneInput;
        this.familyNameInput = addressInput;
        this.rootLayout = rootLayout;
        this.container = container;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.fieldsLayout = fieldsLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
