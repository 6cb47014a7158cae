/*
 * Records, once before the first draw, the y positions of GarremexActivity's header, tab and
 * button containers. AppBarOffsetListener later shifts these stored positions by the scroll
 * offset.
 */
package app.garremex

import android.view.ViewTreeObserver

import de.galvovio.west_ham_united.ui.match_centre.GarremexActivity

class PreDrawLayoutListener(private val activity: GarremexActivity) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val observer = activity.crestAwayImage!!.viewTreeObserver
        observer.removeOnPreDrawListener(this) // Remove handler after first execution
        // Collect current positions and dimensions
        activity.headerHeightStart = activity.containerHeaderInternal!!.y
        activity.headerHeightEnd = activity.containerHeader!!.y
        activity.containerTopInner!!.y
        activity.containerContent!!.y
        activity.logoScaleStart = activity.tabs!!.y
        activity.logoScaleEnd = activity.containerCtaButtons!!.y
        activity.crestScale = activity.viewButtonsCtaContainer!!.y
        activity.containerMatchHeader!!.height
        activity.crestAwayImage!!.width

        // Returning true lets the current draw go ahead.
        return true
    }
}
