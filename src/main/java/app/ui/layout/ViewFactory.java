/*
 * Static builders for a plain TextView and a horizontal LinearLayout, with layout params preset
 * for weighted rows; MatchStatusMapper and MatchViewBinder inherit them through extension.
 */
package app.ui.layout;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewFactory {
    public static TextView create_Textview(Context context, String text, Integer gravity, int textAppearance, float weight) {
        TextView textView = new TextView(context);
        // Width 0 plus a weight lets a horizontal parent share space by weight, and -2 is
        // WRAP_CONTENT. Null text shows as a dash.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, weight));
        textView.setTextAppearance(textAppearance);
        if (gravity != null) {
            textView.setGravity(gravity.intValue());
        }
        if (text == null) {
            text = "-";
        }
        textView.setText(text);
        return textView;
    }

    // The bits of defaultsMask select which arguments fall back to their default values.
    public static LinearLayout create_LinearLayout(Context context, int weightSum, int topMargin, int width, int defaultsMask) {
        int height = 0;
        // Bit 2 centres content (17 is Gravity.CENTER), 4 forces weightSum 1, 8 zeroes the top
        // margin, 128 sets width -1 (MATCH_PARENT) and 256 sets height -2 (WRAP_CONTENT); without
        // 256 the height stays 0. For example, mask 386 gives a centred, full-width, wrap-height
        // row.
        int gravity = (defaultsMask & 2) != 0 ? 17 : 0;
        if ((defaultsMask & 4) != 0) {
            weightSum = 1;
        }
        if ((defaultsMask & 8) != 0) {
            topMargin = 0;
        }
        if ((defaultsMask & 128) != 0) {
            width = -1;
        }
        if ((defaultsMask & 256) != 0) {
            height = -2;
        }
        LinearLayout linearLayout = new LinearLayout(context);
        // A weightSum of 0 keeps the layout's default.
        if (weightSum != 0) {
            linearLayout.setWeightSum(weightSum);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMarginEnd(0);
        layoutParams.setMarginStart(0);
        layoutParams.topMargin = topMargin;
        layoutParams.bottomMargin = 0;
        layoutParams.gravity = gravity;
        linearLayout.setLayoutParams(layoutParams);
        // 0 is HORIZONTAL, matching the zero-width weighted children that create_Textview makes.
        linearLayout.setOrientation(0);
        return linearLayout;
    }
}
