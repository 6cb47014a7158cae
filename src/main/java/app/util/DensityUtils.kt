/*
 * Converts dp to pixels, reads screen size and density from the system display metrics, and sets
 * tinted icons on image views. Many public methods are aliases that forward to dpToPx,
 * setTintedImage or tint, so a change to one of those three reaches all of its aliases.
 */
package app.util

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat

/** Screen density helpers and icon tinting used by the rows and widgets. */
object DensityUtils {

    /**
     * Uses the system resources' density, not an activity's, so 16 dp at density 2.0 gives 32.0
     * pixels.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun toPixels(dp: Float): Float = dpToPx(dp)

    /** Sets [iconRes] on [view], tinted with the colour value [color] (no tint when null). */
    @JvmStatic
    fun setTintedImage(view: ImageView?, iconRes: Int, color: Int?) {
        view ?: return
        view.setImageResource(iconRes)
        // A null colour sets the tint list to null, which clears any tint left by an earlier call
        // on the same view.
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
        // A null view is skipped. The argument here is a colour value, not a resource id.
        view?.imageTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    fun setTint(view: ImageView?, color: Int) = tint(view, color)

    /** Margins given in dp. */
    @JvmStatic
    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        // Returns quietly when the view is null or its params carry no margins.
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // Each value is truncated by toInt, so 5 dp at density 1.5 is 7.5 and becomes 7 pixels.
        params.setMargins(dpToPx(left.toFloat()).toInt(), dpToPx(top.toFloat()).toInt(),
            dpToPx(right.toFloat()).toInt(), dpToPx(bottom.toFloat()).toInt())
        // Assigning the params back makes the view request a new layout with the new margins.
        view.layoutParams = params
    }

    @JvmStatic
    fun setIconResource(view: ImageView?, iconRes: Int, color: Int?) = setTintedImage(view, iconRes, color)

    @JvmStatic
    fun setImage(view: ImageView?, iconRes: Int, color: Int?) = setTintedImage(view, iconRes, color)

    @JvmStatic
    fun setIconTint(view: ImageView?, color: Int) = tint(view, color)

    @JvmStatic
    fun tintImage(view: ImageView?, color: Int) = tint(view, color)

    /** Sets [iconRes] on [view], tinted with the colour resource [colorRes]. */
    @JvmStatic
    fun tintImage(view: ImageView?, iconRes: Int, colorRes: Int) {
        view ?: return
        setTintedImage(view, iconRes, ContextCompat.getColor(view.context, colorRes))
    }

    /** Screen width in pixels; the lists size their cells from it. */
    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getColumnCount(): Int = screenWidth()

    /**
     * This is the density in dots per inch, e.g. 320, unlike the scale factor 2.0 that dpToPx
     * multiplies by.
     */
    @JvmStatic
    fun getDisplayDensity(): Int = Resources.getSystem().displayMetrics.densityDpi

    @JvmStatic
    fun getDensityDpi(): Int = Resources.getSystem().displayMetrics.densityDpi

    @JvmStatic
    fun density(): Int = Resources.getSystem().displayMetrics.densityDpi

    @JvmStatic
    fun cellWidth(): Int = screenWidth()

    @JvmStatic
    fun nextId(): Int = View.generateViewId()
}
