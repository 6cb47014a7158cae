/*
 * Holds the verification-code screen's views, each passed in once through the constructor and
 * never reassigned, so a screen reaches its inputs and buttons as fields instead of looking them
 * up.
 */
package viewbinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;
import othermedia.android.fensatro_lib.fensatro_widgets.CodeVerificationView;

/**
 * Binds the verification-code screen (activity_code_verification): the code inputs, the progress
 * container, the description, the resend and verify buttons and the toolbar.
 */
public final class CodeVerificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CodeVerificationView codeVerification;
    @NonNull
    public final RelativeLayout containerProgressBar;
    @NonNull
    public final LabelView description;
    /**
     * The resend and verify buttons are typed as layouts, not Button widgets, so click listeners
     * go on these containers.
     */
    @NonNull
    public final LinearLayout resendCodeButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout verifyButton;

    /**
     * All seven views are non-null, and the constructor only stores them as given, so the fields
     * expose exactly the views the caller passes.
     */
    public CodeVerificationBinding(@NonNull LinearLayout rootLayout, @NonNull CodeVerificationView codeVerification,
            @NonNull RelativeLayout containerProgressBar, @NonNull LabelView description,
            @NonNull LinearLayout resendCodeButton, @NonNull Toolbar toolbar, @NonNull RelativeLayout verifyButton) {
        this.rootLayout = rootLayout;
        this.codeVerification = codeVerification;
        this.containerProgressBar = containerProgressBar;
        this.description = description;
        this.resendCodeButton = resendCodeButton;
        this.toolbar = toolbar;
        this.verifyButton = verifyButton;
    }

    /**
     * Returns the same layout passed as rootLayout, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
