/*
 * Wraps the shirt personalisation screen's views, passed in ready-made, so the screen reaches the
 * shirt image, the name and number fields, the save layout and the progress container without
 * lookups; getRoot returns the outer RelativeLayout.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the shirt personalisation screen (layout activity_custom_user_shirt): the shirt, its
 * name and number fields, the save button, the progress container and the toolbar.
 */
public final class CustomUserShirtBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout containerProgressBar;
    /**
     * Both labels are EditTexts, so the name and number can be typed in, not only shown.
     */
    @NonNull
    public final EditText labelName;
    @NonNull
    public final EditText labelNumber;
    @NonNull
    public final RelativeLayout saveButton;
    @NonNull
    public final ImageView shirtImage;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores each view exactly as given, with no inflation or checks; the argument order must
     * match the field order.
     */
    public CustomUserShirtBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout containerProgressBar,
            @NonNull EditText labelName, @NonNull EditText labelNumber, @NonNull RelativeLayout saveButton,
            @NonNull ImageView shirtImage, @NonNull Toolbar toolbar) {
        this.root = root;
        this.containerProgressBar = containerProgressBar;
        this.labelName = labelName;
        this.labelNumber = labelNumber;
        this.saveButton = saveButton;
        this.shirtImage = shirtImage;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
