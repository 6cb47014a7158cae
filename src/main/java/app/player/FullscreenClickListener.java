package app.player;

import android.view.View;

/**
 * Attached to the fullscreen wrapper; setting any click listener makes the wrapper clickable.
 */
public final class FullscreenClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Consumes clicks on the fullscreen overlay; only the fragment's class name is read.
        String tag = VideoPlayerFragment.className;
    }
}
