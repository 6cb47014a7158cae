/*
 * Prepares a video fragment for fullscreen when playback reports Buffering while the fragment's
 * initialized flag is false. It walks up from the fragment's root view to find the activity_root
 * RelativeLayout and the video_frame FrameLayout. It then builds a full-screen black wrapper
 * layout, stretches the frame to match its parent and stores each result on the fragment, which
 * holds the shared state. Every other playback callback is ignored.
 */
package app.player;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import de.galvovio.west_ham_united.R;

import java.util.ArrayList;

import app.util.DensityUtils;

import player2.AMGPlayKitError;
import player2.AMGPlayKitState;
import player2.PlayerState;

import playerevents.PlaybackListener;

public final class FullscreenStateListener implements PlaybackListener {
    /**
     * Receives every located layout; the listener keeps no other state.
     */
    public final VideoPlayerFragment fragment;

    public FullscreenStateListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onPlayerStateChanged(AMGPlayKitState state) {
        // initialized is only read here, so each Buffering event while it stays false repeats the
        // whole setup and replaces the stored wrapper.
        if (state.state == PlayerState.Buffering && !fragment.initialized) {
            // Prepare the fullscreen mode: locate the surrounding layouts and create the overlay wrapper.

            // ---- Traverse to the parent activity_root relative layout.
            ViewParent traverse = null;

            if (fragment.rootView != null) {
                // The search starts at the root view's parent; a null rootView leaves traverse
                // null and skips the loop.
                traverse = fragment.rootView.getParent();
            }

            // Relative Layout Parent.
            View parentLayout = null;

            while (traverse != null) {
                if (traverse instanceof RelativeLayout) {
                    int id = ((RelativeLayout) traverse).getId();

                    // valueOf boxes the view id, and equals compares it by value with the
                    // autoboxed resource id.
                    if (Integer.valueOf(id).equals(R.id.activity_root)) {
                        parentLayout = (View) traverse;
                        break;
                    }
                }

                traverse = traverse.getParent();
            }

            // Stays null when no ancestor RelativeLayout carries the activity_root id.
            fragment.parentLayout = parentLayout;

            // ---- Traverse to the video frame linear layout.
            if (fragment.rootView != null) {
                traverse = fragment.rootView.getParent();
            } else {
                traverse = null;
            }

            FrameLayout videoFrame = null;

            while (traverse != null) {
                if (traverse instanceof LinearLayout) {
                    // findViewById searches the LinearLayout's own subtree, so the first
                    // LinearLayout ancestor that contains video_frame wins. A view with that id
                    // that is not a FrameLayout throws ClassCastException.
                    FrameLayout currentItem = ((LinearLayout) traverse).findViewById(R.id.video_frame);

                    if (currentItem != null) {
                        videoFrame = currentItem;
                        break;
                    }
                }

                traverse = traverse.getParent();
            }

            // Null when no frame was found; otherwise the frame's current parent.
            fragment.originalParent = videoFrame != null ? videoFrame.getParent() : null;

            // ---- Create Linear Layout to occupy the whole screen.
            LinearLayout playerWrapper = new LinearLayout(fragment.requireContext());
            playerWrapper.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            );
            playerWrapper.setId(R.id.video_frame_fullscreen);
            // 12 dp is converted to pixels by DensityUtils.dpToPx.
            playerWrapper.setElevation(DensityUtils.dpToPx(12.0F));
            playerWrapper.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
            // Setting a click listener makes the wrapper clickable, so taps on it are consumed
            // instead of reaching the views beneath.
            playerWrapper.setOnClickListener(new FullscreenClickListener());

            // The wrapper is only built and stored here; nothing in this listener adds it to a
            // parent.
            fragment.playerWrapper = playerWrapper;

            // ---- Traverse to the player frame linear layout.
            if (fragment.rootView != null) {
                traverse = fragment.rootView.getParent();
            } else {
                traverse = null;
            }

            FrameLayout playerFrame = null;

            while (traverse != null) {
                if (traverse instanceof LinearLayout) {
                    // Same search as the video frame loop, so with an unchanged hierarchy this
                    // finds the same FrameLayout.
                    FrameLayout currentItem = ((LinearLayout) traverse).findViewById(R.id.video_frame);

                    if (currentItem != null) {
                        playerFrame = currentItem;
                        break;
                    }
                }

                traverse = traverse.getParent();
            }

            // ---- Expand the video player view to occupy the whole container.
            ViewGroup.LayoutParams anotherParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((LinearLayout.LayoutParams) anotherParams).gravity = Gravity.CENTER;

            // Center gravity applies when a LinearLayout parent reads these params. Without a
            // frame the params are dropped, and playerContainer below becomes null.
            if (playerFrame != null) {
                playerFrame.setLayoutParams(anotherParams);
            }

            // ---- Store the player frame on the fragment.
            fragment.playerContainer = playerFrame;
        }
    }

    /**
     * The remaining playback callbacks do nothing.
     */
    @Override public void onTracksChanged(ArrayList tracksInfo) { }
    @Override public void onPlayerStateUpdated(AMGPlayKitState state) { }
    @Override public void onPlaybackEnded(AMGPlayKitState state) { }
    @Override public void onErrorOccurred(AMGPlayKitError playerError) { }
    @Override public void onSeekCompleted(AMGPlayKitState state) { }
    @Override public void onPlayerReleased() { }
}
