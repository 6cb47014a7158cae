/*
 * Holds direct references to the views of the account card, so callers reach each one without a
 * lookup. Every field is final and set once in the constructor. The root stays private and is
 * reached only through getRoot.
 */
package app.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

/**
 * Binds the account card (layout_account_personalisation): edit button, card and its background,
 * the user's name, the guest icon, login buttons, title, user info and the shirt carousel with its
 * pager indicator.
 */
public final class AccountPersonalisationBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so getRoot is its only reader.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout buttonEdit;
    @NonNull
    public final RelativeLayout card;
    @NonNull
    public final View cardBackground;
    @NonNull
    public final LabelView fullName;
    @NonNull
    public final RelativeLayout globalUserIconContainer;
    @NonNull
    public final RelativeLayout loginContainer;
    /**
     * The indicator and the recycler view are held as separate fields, and this class does not
     * connect them.
     */
    @NonNull
    public final IndefinitePagerIndicator pagerIndicator;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final LabelView registerButton;
    @NonNull
    public final LabelView signInButton;
    @NonNull
    public final LabelView title;
    @NonNull
    public final RelativeLayout userInfoContainer;
    @NonNull
    public final View viewGradient;

    /**
     * Arguments are assigned in declaration order. Because several share a type, a swapped pair of
     * RelativeLayouts or LabelViews still compiles but puts the wrong view in the field.
     */
    public AccountPersonalisationBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout buttonEdit,
            @NonNull RelativeLayout card, @NonNull View cardBackground, @NonNull LabelView fullName,
            @NonNull RelativeLayout globalUserIconContainer, @NonNull RelativeLayout loginContainer,
            @NonNull IndefinitePagerIndicator pagerIndicator, @NonNull RecyclerView recyclerview,
            @NonNull LabelView registerButton, @NonNull LabelView signInButton, @NonNull LabelView title,
            @NonNull RelativeLayout userInfoContainer, @NonNull View viewGradient) {
        this.rootView = rootView;
        this.buttonEdit = buttonEdit;
        this.card = card;
        this.cardBackground = cardBackground;
        this.fullName = fullName;
        this.globalUserIconContainer = globalUserIconContainer;
        this.loginContainer = loginContainer;
        this.pagerIndicator = pagerIndicator;
        this.recyclerview = recyclerview;
        this.registerButton = registerButton;
        this.signInButton = signInButton;
        this.title = title;
        this.userInfoContainer = userInfoContainer;
        this.viewGradient = viewGradient;
    }

    /**
     * Returns RelativeLayout rather than View, narrowing the ViewBinding return type so callers
     * need no cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
