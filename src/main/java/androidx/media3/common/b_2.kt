package androidx.media3.common

import android.net.Uri
import android.util.Log
import com.squareup.picasso.Picasso

/**
 * The app's small functions merged under a Media3 name; case 6 is the video tiles' Picasso
 * listener: a thumbnail that fails to load is only logged.
 */
class b_2(private val case: Int) : Picasso.Listener {
    override fun onImageLoadFailed(picasso: Picasso, uri: Uri?, exception: Exception) {
        Log.w("VideoTileView", "thumbnail $uri not loaded", exception)
    }
}
