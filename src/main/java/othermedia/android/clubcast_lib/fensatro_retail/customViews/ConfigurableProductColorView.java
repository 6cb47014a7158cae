/*
 * Draws one colour choice for a ConfigurableProductDetails value using the
 * retail_button_product_color layout: a circle tinted from the swatch, a ring image and a short
 * status label. The value constructor stores the UID, inflates the layout, applies the current
 * status and tints the circle, in that order. The three state overrides swap the label text, the
 * ring drawable and the enabled flag.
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

import othermedia.retail.apollo.fragment.ConfigurableProductDetails;
import othermedia.retail.apollo.fragment.Swatch;

public final class ConfigurableProductColorView extends OptionItemView {

    public ConfigurableProductColorView(Context context) {
        super(context);
        inflateViews(context);
    }

    public ConfigurableProductColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context);
    }

    public ConfigurableProductColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews(context);
    }

    public ImageView colorCircle;
    public ImageView selectedCircle;
    public TextView statusText;

    public ConfigurableProductColorView(Context context, ConfigurableProductDetails.Value value) {
        super(context);
        // An empty string stands in for a missing value or uid, so setButtonUID is never passed
        // null.
        @Nullable String uid = "";
        if (value != null) {
            uid = value.getUid();
            if (uid == null) {
                uid = "";
            }
        }
        setButtonUID(uid);
        inflateViews(context);
        // Must follow inflateViews, since the state overrides update statusText and
        // selectedCircle, which only exist after inflation.
        updateStatus(getCurrentStatus());
        // Any failure while tinting, such as colour text Color.parseColor cannot read, is
        // swallowed, and the circle keeps the look given by its layout.
        try {
            ImageView colorCircle = this.colorCircle;
            @Nullable String color = null;
            if (value != null) {
                final ConfigurableProductDetails.Swatch_data swatch_data = value.getSwatch_data();
                if (swatch_data != null) {
                    Swatch swatch = swatch_data.getSwatch();
                    if (swatch != null) {
                        color = swatch.getValue();
                    }
                }
            }
            // Without a swatch colour the circle is tinted #000000 instead of being left alone.
            if (color == null) {
                color = "#000000";
            }
            DensityUtils.tint(colorCircle, Color.parseColor(color));
        } catch (Exception ignore) {
        }
    }

    public final void inflateViews(Context context) {
        // The inflated layout has no parent until addView attaches it filling this view; calling
        // this again would add a second copy and move the fields to it.
        View inflatedView = View.inflate(context, R.layout.retail_button_product_color, null);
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
        // Disabling is specific to the unavailable state; selected and not-selected both re-enable
        // the view.
        setEnabled(false);
    }
}
