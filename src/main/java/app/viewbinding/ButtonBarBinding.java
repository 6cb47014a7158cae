/*
 * Holds the root LinearLayout and the button of a button-bar layout. getRoot returns the
 * LinearLayout so it can be attached to a parent.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button button;

    /**
     * Stores the root and the button exactly as given, with no checks.
     */
    public ButtonBarBinding(@NonNull LinearLayout rootLayout, @NonNull Button button, @NonNull LabelView labelView) {
        this.rootLayout = rootLayout;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
