/*
 * Applies picture-in-picture mode changes to the player fragment. It records the flag, hides or
 * restores the toolbar and the full-screen, PiP and cast buttons, and sets the player margins to
 * none in PiP or to a bottom gap otherwise. On exit it also forces portrait and, when analytics is
 * enabled, stops the fragment's event by its uuid.
 */
package app.player

import app.analytics.AnalyticsConfig
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewParent
import android.widget.RelativeLayout
import androidx.core.util.Consumer
import app.events.EventCache
import de.galvovio.west_ham_united.R
import app.util.DensityUtils.dpToPx

class PictureInPictureListener(private val fragment: VideoPlayerFragment) : Consumer<Boolean> {

    override fun accept(inPictureInPictureMode: Boolean) {
        with(fragment) {
            isInPictureInPictureMode = inPictureInPictureMode

            if (isInPictureInPictureMode) {
                // Entered PiP mode
                // Hide UI

                // Nearest RelativeLayout ancestor that contains the toolbar container
                var parent: ViewParent? = rootView!!.parent
                var toolbar: View? = null
                // Walks up from the root view's parent and keeps the first RelativeLayout ancestor
                // that contains a container_toolbar view; if none is found, toolbarContainer
                // becomes null and nothing is hidden.
                while (parent != null) {
                    if (parent is RelativeLayout) {
                        toolbar = parent.findViewById(R.id.container_toolbar)
                        if (toolbar != null) {
                            break
                        }
                    }
                    parent = parent.parent
                }
                toolbarContainer = toolbar

                toolbarContainer?.visibility = View.GONE

                screenButton?.visibility = View.GONE
                pipButton?.visibility = View.GONE
                castButton?.visibility = View.GONE

                playKit.b?.f()
            } else {
                // Exited PiP mode
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                toolbarContainer?.visibility = View.VISIBLE
                screenButton?.visibility = View.VISIBLE
                pipButton?.visibility = View.VISIBLE
                castButton?.visibility = View.VISIBLE

                playKit.b?.c()

                if (AnalyticsConfig.settings.ccaEnabled) {
                    EventCache.stopEvent2(uuid)
                }
            }

            playKit.apply {
                if (isInPictureInPictureMode) {
                    setPlayerMargins(0, 0, 0, 0)
                } else {
                    // Example: left, top and right are 0 px, and the bottom is 10 dp converted to
                    // pixels, so 30 px at a density of 3.
                    setPlayerMargins(dpToPx(0f).toInt(), dpToPx(0f).toInt(), dpToPx(0f).toInt(), dpToPx(10f).toInt())
                }
            }
        }
    }
}
