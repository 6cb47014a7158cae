/*
 * Holds the views of a form with three text inputs and two radio buttons, under a LinearLayout
 * root with two RelativeLayout and two LinearLayout sections. The constructor stores each
 * reference unchanged, and getRoot returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class RadioFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;
    /**
     * firstRadio and secondRadio are plain AppCompatRadioButtons. Nothing here links them, so
     * keeping only one of them checked is left to the layout or to the calling code.
     */
    @NonNull
    public final AppCompatRadioButton firstRadio;
    @NonNull
    public final AppCompatRadioButton secondRadio;
    @NonNull
    public final TextInputEditText thirdInput;

    /**
     * Ten arguments are stored in declaration order. The three TextInputEditText arguments share a
     * type, so their order alone decides which field each one fills.
     */
    public RadioFormBinding(@NonNull LinearLayout rootLayout, @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout, @NonNull LinearLayout topLayout, @NonNull LinearLayout bottomLayout, @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput, @NonNull AppCompatRadioButton firstRadio, @NonNull AppCompatRadioButton secondRadio, @NonNull TextInputEditText thirdInput) {
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdInput = thirdInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
