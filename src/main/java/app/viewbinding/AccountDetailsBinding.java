/*
 * Keeps ready references to the views of one account-details layout, mixing platform views with a
 * personalisation view and a label widget, so screen code can reach them without repeated lookups.
 * The constructor only stores what it receives, and getRoot returns the outer RelativeLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.galvovio.west_ham_united.ui.hammer.accountView.accountPersonalisation.AccountPersonalisationView;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class AccountDetailsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AccountPersonalisationView personalisationView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RelativeLayout rowLayout;
    @NonNull
    public final LabelView badgeLabel;
    @NonNull
    public final TextView subtitleView;

    public AccountDetailsBinding(@NonNull RelativeLayout rootLayout, @NonNull AccountPersonalisationView personalisationView, @NonNull RelativeLayout contentLayout, @NonNull TextView titleView, @NonNull RelativeLayout rowLayout, @NonNull LabelView badgeLabel, @NonNull TextView subtitleView) {
        this.rootLayout = rootLayout;
        this.personalisationView = personalisationView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.rowLayout = rowLayout;
        this.badgeLabel = badgeLabel;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
