package jl

import android.view.View
import android.view.ViewGroup

/** Margin helpers of the match header's progress dots. */
object ViewMargins {
    /** Sets the left and right margins of [view], in pixels, when its layout params have margins. */
    @JvmStatic
    fun setHorizontalMargins(view: View, left: Int, right: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.leftMargin = left
        params.rightMargin = right
        view.layoutParams = params
    }
}
