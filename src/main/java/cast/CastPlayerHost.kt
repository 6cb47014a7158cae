package cast

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession

/**
 * A screen that plays a video and can hand it to a Cast device: the content to cast (contentKey,
 * its URL), the position to start from, the session and the metadata shown on the device.
 */
interface CastPlayerHost {
    var contentKey: String
    val currentPosition: Long
    var castSession: CastSession?

    fun getCastMetadata(): MediaMetadata

    fun finishHostActivity()

    fun invalidateMenu()

    fun showPlayer()
}
