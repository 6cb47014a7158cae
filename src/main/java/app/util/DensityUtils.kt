package app.util

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/** Screen density helpers and icon tinting used by the rows and widgets. */
object DensityUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun toPixels(dp: Float): Float = dpToPx(dp)

    /** Sets [iconRes] on [view], tinted with the colour value [color] (no tint when null). */
    @JvmStatic
    fun setTintedImage(view: ImageView?, iconRes: Int, color: Int?) {
        view ?: return
        view.setImageResource(iconRes)
        view.imageTintList = color?.let { ColorStateList.valueOf(it) }
    }

    @JvmStatic
    fun setTintedIcon(view: ImageView?, iconRes: Int, color: Int?) = setTintedImage(view, iconRes, color)

    @JvmStatic
    fun setIconWithTint(view: ImageView?, iconRes: Int, color: Int?) = setTintedImage(view, iconRes, color)

    @JvmStatic
    fun setIcon(view: ImageView?, iconRes: Int, color: Int?) = setTintedImage(view, iconRes, color)

    @JvmStatic
    fun tint(view: ImageView?, color: Int) {
        view?.imageTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    fun setTint(view: ImageView?, color: Int) = tint(view, color)

    /** Margins given in dp. */
    @JvmStatic
    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(dpToPx(left.toFloat()).toInt(), dpToPx(top.toFloat()).toInt(),
            dpToPx(right.toFloat()).toInt(), dpToPx(bottom.toFloat()).toInt())
        view.layoutParams = params
    }

    /** Width of the screen in pixels; the lists size their cells from it. */
    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getDensityDpi(): Int = screenWidth()

    @JvmStatic
    fun density(): Int = screenWidth()

    @JvmStatic
    fun cellWidth(): Int = screenWidth()

    @JvmStatic
    fun nextId(): Int = screenWidth()

    @JvmStatic
    fun setImage(view: ImageView?, iconRes: Int, color: Int?) = setTintedImage(view, iconRes, color)

    @JvmStatic
    fun tintImage(view: ImageView?, color: Int) = tint(view, color)
}
