/*
 * Draws one colour choice for a cart product: a circle tinted from the value's swatch, a ring
 * image and a short status label, all taken from the small colour-button layout. The value
 * constructor sets the option's UID, inflates the layout, applies the current status and then
 * tints the circle. The three state overrides change the label, the ring drawable and whether the
 * view is enabled.
 */
package othermedia.android.clubcast_lib.fensatro_retail.customViews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.galvovio.west_ham_united.R;
import othermedia.android.fensatro_lib.fensatro_retail.customViews.OptionItemView;

import app.util.DensityUtils;

import othermedia.retail.apollo.fragment.CartProduct;
import othermedia.retail.apollo.fragment.Swatch;

public final class CartProductColorView extends OptionItemView {

    public CartProductColorView(Context context) {
        super(context);
        inflateViews(context);
    }

    public CartProductColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context);
    }

    public CartProductColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews(context);
    }

    public ImageView colorCircle;
    public ImageView selectedCircle;
    public TextView statusText;

    public CartProductColorView(Context context, CartProduct.Value value) {
        super(context);
        // Starts empty, so setButtonUID gets an empty string, never null, when the value or its
        // uid is missing.
        @Nullable String uid = "";
        if (value != null) {
            uid = value.getUid();
            if (uid == null) {
                uid = "";
            }
        }
        setButtonUID(uid);
        inflateViews(context);
        // Runs after inflateViews, because the state overrides write to the views it looks up.
        updateStatus(getCurrentStatus());
        // Color.parseColor throws IllegalArgumentException on text it cannot parse; the catch then
        // leaves the circle as the layout draws it.
        try {
            ImageView colorCircle = this.colorCircle;
            @Nullable String color = null;
            if (value != null) {
                final CartProduct.Swatch_data swatch_data = value.getSwatch_data();
                if (swatch_data != null) {
                    Swatch swatch = swatch_data.getSwatch();
                    if (swatch != null) {
                        color = swatch.getValue();
                    }
                }
            }
            // A value with no swatch colour falls back to #000000, so the tint step still runs for
            // it.
            if (color == null) {
                color = "#000000";
            }
            DensityUtils.tint(colorCircle, Color.parseColor(color));
        } catch (Exception ignore) {
        }
    }

    public final void inflateViews(Context context) {
        // Inflated with no parent and then added at match_parent size, so the layout fills this
        // view; each call adds a further copy and repoints the three fields at it.
        View inflatedView = View.inflate(context, R.layout.retail_button_product_color_small, null);
        colorCircle = inflatedView.findViewById(R.id.color_circle);
        statusText = inflatedView.findViewById(R.id.status);
        selectedCircle = inflatedView.findViewById(R.id.selected_circle);
        addView(inflatedView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final void onSelected() {
        if (statusText != null) statusText.setText("Sel");
        if (selectedCircle != null)
            selectedCircle.setImageResource(R.drawable.product_color_selected);
        setEnabled(true);
    }

    @Override
    public final void onNotSelected() {
        if (statusText != null) statusText.setText("Not");
        if (selectedCircle != null)
            selectedCircle.setImageResource(R.drawable.product_color_unselected);
        setEnabled(true);
    }

    @Override
    public final void onUnavailable() {
        if (statusText != null) statusText.setText("Una");
        if (selectedCircle != null)
            selectedCircle.setImageResource(R.drawable.product_color_unavailable);
        // Only this state disables the view; the other two enable it again.
        setEnabled(false);
    }
}
