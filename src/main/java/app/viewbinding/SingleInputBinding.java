/*
 * Keeps references to a RelativeLayout root and one TextInputEditText. getRoot returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class SingleInputBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * textInput is the only editable view this binding exposes. Callers read and set its content
     * through getText and setText.
     */
    @NonNull
    public final TextInputEditText textInput;

    public SingleInputBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout, @NonNull TextInputEditText textInput) {
        this.rootLayout = rootLayout;
        this.textInput = textInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
