/*
 * Adapts an image-load result to a gallery holder: a wraps the bitmap in an ImageSource and sets
 * it on the holder's scale view, while b drops failures.
 */
package app.gallery

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.davemorrissey.labs.subscaleview.ImageSource
import com.squareup.picasso.d0_2
import com.squareup.picasso.u_2

class PicassoImageCallback(val viewHolder: ImageAdapter.ImageViewHolder) : d0_2 {
    override fun a(bitmap: Bitmap, from: u_2.e) {
        viewHolder.scaleImageView.setImage(ImageSource.bitmap(bitmap))
    }

    override fun b(e: Exception, errorDrawable: Drawable) {}
}
