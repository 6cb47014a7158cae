package app.images

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.picasso.Picasso
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView

/**
 * Loads remote images into views through Picasso. A missing URL shows the placeholder; the
 * placeholder also stands for a failed load. Width and height, when both are given, resize the
 * image before it is shown. The focal-point forms pass the point on to a CcImageView, which crops
 * around it.
 */
object ImageLoader {

    private var picasso: Picasso? = null

    private fun picasso(view: ImageView): Picasso =
        picasso ?: Picasso.Builder(view.context.applicationContext).build().also { picasso = it }

    @JvmStatic
    fun load(view: ImageView?, url: String?, placeholder: Int?, width: Int?, height: Int?) {
        if (view == null) return
        if (url.isNullOrEmpty()) {
            if (placeholder != null) view.setImageResource(placeholder)
            return
        }
        val request = picasso(view).load(url)
        if (placeholder != null && placeholder != 0) request.placeholder(placeholder).error(placeholder)
        if (width != null && height != null) request.resize(width, height).centerInside()
        request.into(view)
    }

    @JvmStatic
    fun load(view: ImageView?, url: String?, placeholder: Int?) = load(view, url, placeholder, null, null)

    @JvmStatic
    fun load(view: ImageView?, focalPoint: FocalPoint?, url: String?, placeholder: Int?) {
        if (view is CcImageView && focalPoint != null) {
            focalPoint.x?.let { view.setFocalPointX(it.toInt()) }
            focalPoint.y?.let { view.setFocalPointY(it.toInt()) }
        }
        load(view, url, placeholder, null, null)
    }

    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, placeholder: Int?, width: Int?, height: Int?) =
        load(view, url, placeholder, width, height)

    @JvmStatic
    fun loadFocalImage(view: ImageView?, focalPoint: FocalPoint?, url: String?, placeholder: Int?) =
        load(view, focalPoint, url, placeholder)

    @JvmStatic
    fun loadFocused(view: ImageView?, focalPoint: FocalPoint?, url: String?, placeholder: Int?) =
        load(view, focalPoint, url, placeholder)

    @JvmStatic
    fun loadFocusedImage(view: ImageView?, focalPoint: FocalPoint?, url: String?, placeholder: Int?) =
        load(view, focalPoint, url, placeholder)

    @JvmStatic
    fun loadImageOrPlaceholder(view: ImageView?, url: String?, placeholder: Int?) = load(view, url, placeholder, null, null)

    @JvmStatic
    fun setImageWithFallback(view: ImageView?, url: String?, placeholder: Int?, width: Int?, height: Int?) =
        load(view, url, placeholder, width, height)

    /** Shows a local drawable (an icon, a vector) directly. */
    @JvmStatic
    fun setDrawable(view: ImageView?, drawable: Drawable?) {
        view?.setImageDrawable(drawable)
    }

    @JvmStatic
    fun setImage(view: ImageView?, drawable: Drawable?) = setDrawable(view, drawable)
}
