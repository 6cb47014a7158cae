/*
 * Wraps the views of one address lookup row, passed in ready-made, so a list adapter can reach the
 * row's header and description texts, its progress bar and its divider without lookups.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of an address lookup row (layout address_lookup_option_item_view): header, description, spinner, divider. */
public final class AddressLookupOptionItemBinding implements ViewBinding {
    /**
     * Unlike the public views, the root is private and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView textViewAddressDescription;
    @NonNull
    public final AppCompatTextView textViewAddressHeader;

    /**
     * Stores the given views as they are; nothing is inflated or checked here.
     */
    public AddressLookupOptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView textViewAddressDescription,
            @NonNull AppCompatTextView textViewAddressHeader) {
        this.rootView = rootView;
        this.divider = divider;
        this.progressBar = progressBar;
        this.textViewAddressDescription = textViewAddressDescription;
        this.textViewAddressHeader = textViewAddressHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
