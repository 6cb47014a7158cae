/*
 * Reacts to configuration changes for the player fragment: portrait enters its full-screen mode,
 * and landscape leaves it unless picture-in-picture is active.
 */
package app.player

import android.content.res.Configuration
import androidx.core.util.Consumer

class OrientationChangeListener(private val fragment: VideoPlayerFragment) : Consumer<Configuration> {

    override fun accept(newConfig: Configuration) {
        // Other orientations change nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!fragment.isInPictureInPictureMode) {
                fragment.exitFullScreen()
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            fragment.enterFullScreen()
        }
    }
}
