/*
 * Base screen hosting a video player. Its partner, session, entry and display fields are read when
 * onCreate runs, and on a fresh start they are packed into the arguments of a new
 * VideoPlayerFragment placed in the video frame. The window is laid out edge to edge under a black
 * status bar that is hidden and reappears on swipe. Leaving the app through the home gesture
 * switches the screen into picture-in-picture.
 */
package app.player

import android.app.PictureInPictureParams
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import de.galvovio.west_ham_united.R

abstract class BasePlayerActivity : AppCompatActivity() {
    var partnerId: Int = 0
    var sessionKey: String? = null
    var entryId: String? = null
    var videoTitle: String? = null
    var thumbnailUrl: String? = null
    var mediaBaseUrl: String = ""

    /**
     * Subclasses override this to supply an analytics account code; the default null is passed to
     * the fragment as is.
     */
    open fun getAnalyticsAccountCode(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_amgplaykit)

        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)

        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.statusBars())
        }

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding another would duplicate it.
        if (savedInstanceState == null) {
            val analyticsAccountCode = getAnalyticsAccountCode()
            val fragment: Fragment = VideoPlayerFragment()
            fragment.arguments = Bundle().apply {
                putString("k-session", sessionKey)
                putString("entry_id", entryId)
                putBoolean("uiCompactStyle", false)
                putInt("partnerId", partnerId)
                putString("vastURL", null)
                putString("mediabase", mediaBaseUrl)
                putString("video_title", videoTitle)
                putString("thumbnail_url", thumbnailUrl)
                putString("class_name", localClassName)
                putBoolean("enable_cast", false)
                putString("analyticsAccountCode", analyticsAccountCode)
                putBoolean("enableFullScreen", false)
            }
            // commitAllowingStateLoss lets the transaction run even after state is saved, though
            // it may then be lost on restore.
            supportFragmentManager.beginTransaction()
                .replace(R.id.video_frame, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }
}
