package viewutils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view to a rectangle with all four corners rounded by [radius] pixels. */
class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}

/**
 * The image of an image-then-text card: only its left corners are rounded, the side next to the
 * text stays square (the rounded rectangle runs past the right edge).
 */
class ImageTextOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width + radius.toInt(), view.height, radius)
    }
}

/** The image of a text-then-image card: only its right corners are rounded. */
class TextImageOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(-radius.toInt(), 0, view.width, view.height, radius)
    }
}
