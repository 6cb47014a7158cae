package androidx.core.view

import android.view.View

/**
 * The app's own long-click listeners that R8 merged under an AndroidX name, chosen by [kind]:
 * 1 reveals AppCreditsActivity's team credits (the view given) on a long press of the credit row.
 */
class i_2(private val target: Any?, private val kind: Int) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        if (kind == 1) {
            (target as View).visibility = View.VISIBLE
            return true
        }
        return false
    }
}
