/*
 * Caches the views of a profile form: six RelativeLayouts, two text inputs, two icons, a label and
 * two divider views. Each field is assigned once in the constructor and never reassigned, and
 * getRoot returns the outer RelativeLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class ProfileFormBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout middleLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    /**
     * textInput and input are separate fields of the same type. Each holds whatever view was
     * passed in its constructor position, fifth and eleventh respectively.
     */
    @NonNull
    public final TextInputEditText textInput;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LabelView label;
    @NonNull
    public final TextInputEditText input;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;

    /**
     * Thirteen arguments are stored in declaration order. Several share a type, so a swapped pair
     * such as leftIcon and rightIcon compiles but binds the wrong views.
     */
    public ProfileFormBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout topLayout, @NonNull RelativeLayout middleLayout, @NonNull RelativeLayout bottomLayout, @NonNull TextInputEditText textInput, @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull LabelView label, @NonNull TextInputEditText input, @NonNull View firstDivider, @NonNull View secondDivider) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.textInput = textInput;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
        this.input = input;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
