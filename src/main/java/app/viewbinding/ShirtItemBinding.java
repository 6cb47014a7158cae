/*
 * Wraps an already inflated shirt item. bind casts the view to RelativeLayout, and the private
 * constructor then finds the image, the two labels and the add container by id. Each bind call
 * repeats those four lookups on the view it is given.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.galvovio.west_ham_united.R;

/**
 * Binds one shirt of the personalisation carousel (view_user_shirt_personalisation_item): the
 * shirt image, the printed name and number, and the add button's container.
 */
public final class ShirtItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView shirtImage;
    @NonNull
    public final TextView labelName;
    @NonNull
    public final TextView labelNumber;
    @NonNull
    public final RelativeLayout icAddContainer;

    /**
     * Private, so bind is the only way to build one.
     */
    private ShirtItemBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.shirtImage = rootLayout.findViewById(R.id.shirtImage);
        this.labelName = rootLayout.findViewById(R.id.label_name);
        this.labelNumber = rootLayout.findViewById(R.id.label_number);
        this.icAddContainer = rootLayout.findViewById(R.id.ic_add_container);
    }

    @NonNull
    public static ShirtItemBinding bind(@NonNull View view) {
        // The view must be the item's RelativeLayout root; any other view type makes this cast
        // throw ClassCastException.
        return new ShirtItemBinding((RelativeLayout) view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
