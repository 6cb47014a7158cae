package androidx.media3.common

import android.net.Uri
import com.squareup.picasso.Picasso

/**
 * The app's own small functions that R8 merged under a media3 name, chosen by [kind]: 6 is the
 * video tiles' Picasso listener, which prints why an image failed to load.
 */
class b_2(@JvmField val kind: Int) : Picasso.Listener {
    override fun onImageLoadFailed(picasso: Picasso, uri: Uri?, exception: Exception) {
        exception.printStackTrace()
    }
}
