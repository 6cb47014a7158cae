/*
 * Keeps references to a LinearLayout root and the two text inputs of a text-entry layout. getRoot
 * returns the LinearLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class TextEntryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * firstInput and secondInput share a type, so which input each field holds depends only on the
     * order of the constructor arguments.
     */
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;

    public TextEntryBinding(@NonNull LinearLayout rootLayout, @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout, @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput) {
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
