/*
 * Binds a group of three LabelViews plus a FrameLayout and a LinearLayout under a RelativeLayout
 * root. Named getters map the positional fields to what they show on the story screen. The getters
 * return the field objects themselves, so changing a label through getDateText is the same as
 * changing secondLabel.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class LabelGroupBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final LabelView firstLabel;
    @NonNull
    public final LabelView secondLabel;
    @NonNull
    public final LabelView thirdLabel;

    /**
     * Field order matters for the getters below: the second label argument becomes the date and
     * the third becomes the title.
     */
    public LabelGroupBinding(@NonNull RelativeLayout rootLayout, @NonNull FrameLayout frameContainer, @NonNull LinearLayout linearContainer, @NonNull LabelView firstLabel, @NonNull LabelView secondLabel, @NonNull LabelView thirdLabel) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    /** The story screen names the labels by what they show: lv_category, lv_time and lv_title. */
    @NonNull
    public final LabelView getCategoryText() {
        return firstLabel;
    }

    /**
     * Returns secondLabel directly. No conversion or formatting happens here.
     */
    @NonNull
    public final LabelView getDateText() {
        return secondLabel;
    }

    @NonNull
    public final LabelView getTitleText() {
        return thirdLabel;
    }

    /** container_content, where the article's blocks are rendered. */
    @NonNull
    public final LinearLayout getActionsContainer() {
        return linearContainer;
    }

    /**
     * The root is the outer RelativeLayout, not frameContainer or linearContainer.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
