/*
 * Builds a binding for a layout with an image and a line by looking up the required children by id
 * inside a given view. It fails fast with a message that names the first id it cannot find.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galvovio.west_ham_united.R;

public final class LinearLineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View lineView;

    public LinearLineBinding(@NonNull LinearLayout rootLayout, @NonNull View lineView) {
        this.rootLayout = rootLayout;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LinearLineBinding bind(@NonNull View view) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path. id keeps the
        // last id tried, so if iw_image is found but line1 is not, the message names line1.
        missingId:
        {
            id = R.id.iw_image;
            ImageView iwImage = ViewBindings.findChildViewById(view, id);
            if (iwImage == null) {
                break missingId;
            }
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(view, id);
            if (line1 == null) {
                break missingId;
            }
            // The passed view itself becomes the root and must be a LinearLayout, or the cast
            // throws ClassCastException.
            return new LinearLineBinding((LinearLayout)view, line1);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
