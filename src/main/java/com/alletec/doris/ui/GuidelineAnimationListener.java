/*
 * Applies each frame of a guideline animation: the animated integer goes into the layout params
 * shared with GuidelineSelectionListener and is set back on the control view's seek-bar guideline,
 * which moves it.
 */
package com.alletec.doris.ui;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public final class GuidelineAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final GuidelineSelectionListener selectionListener;

    public GuidelineAnimationListener(GuidelineSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        selectionListener.params.guideEnd = (Integer) animation.getAnimatedValue();

        // Setting the params again is what makes the guideline lay out anew; changing guideEnd
        // alone does not.
        selectionListener.playerView.seekbarGuideline.setLayoutParams(selectionListener.params);
    }
}
