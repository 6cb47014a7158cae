/*
 * Reacts to focus entering or leaving the playlist by animating the control view's seek-bar
 * guideline: each focus change starts a ValueAnimator over guideEnd, and
 * GuidelineAnimationListener writes every frame into the params object shared with
 * setMoreVideosTiles. Selecting a tile does nothing.
 */
package com.alletec.doris.ui;

import app.click.ItemFocusCallback;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import model.VideoTile;

public final class GuidelineSelectionListener implements ItemFocusCallback {

    public final ExoDorisPlayerTvControlView playerView;
    public final ConstraintLayout.LayoutParams params;
    private ValueAnimator animator;

    public GuidelineSelectionListener(ExoDorisPlayerTvControlView playerView, ConstraintLayout.LayoutParams params) {
        this.playerView = playerView;
        this.params = params;
    }

    @Override
    public final void onItemSelected(@NonNull VideoTile tile) {
        // Selecting a tile has no effect here
    }

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        // Gaining focus runs 305 to 563 px and losing it runs 563 to 305, always starting from the
        // far end; any running animation is cancelled first so two animators never write the same
        // params.
        final int from = hasFocus ? 305 : 563;
        final int to = hasFocus ? 563 : 305;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new GuidelineAnimationListener(this));
        animator.start();
    }
}
