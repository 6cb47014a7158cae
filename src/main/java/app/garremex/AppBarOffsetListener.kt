/*
 * Moves and fades header views as an AppBarLayout collapses, where offset runs from 0 when
 * expanded to minus the total scroll range when collapsed. Position 0 drives GarremexActivity,
 * using the y positions that PreDrawLayoutListener stored before the first draw. A stored value of
 * 0 means nothing was recorded, so that view is left alone. Any other position drives a
 * NewsArticleFragment with parallax and alpha fades.
 */
package app.garremex

import com.google.android.material.appbar.AppBarLayout

import de.galvovio.west_ham_united.ui.match_centre.GarremexActivity

import app.news.NewsArticleFragment

import app.util.DensityUtils

import kotlin.math.abs

/**
 * Position 0 casts target to GarremexActivity and any other position casts it to
 * NewsArticleFragment, so a mismatched target throws ClassCastException.
 */
class AppBarOffsetListener(private val target: Any, private val position: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout, offset: Int) = when(position) {
        0 -> {
            val garremex = target as GarremexActivity

            val appBarHeight = garremex.appBar?.totalScrollRange
            val imageSize = garremex.crestHomeImage?.width
            val half = DensityUtils.dpToPx(18f)
            val limit = DensityUtils.dpToPx(18f).toInt()
            // Gives the share still expanded: with a range of 400 and an offset of -100, alpha is
            // 0.75.
            val scrollable = garremex.appBar!!.totalScrollRange - abs(offset).toFloat()
            val scroll = scrollable / garremex.appBar!!.totalScrollRange
            garremex.containerTopInner?.alpha = scroll

            // Update Header
            if (garremex.headerHeightStart > abs(offset)) {
                garremex.containerHeaderInternal?.y = garremex.headerHeightStart + offset
                garremex.scrollRange = offset
            } else if (garremex.headerHeightStart != 0f) {
                garremex.containerHeaderInternal?.y = 1f
            }
            if (garremex.logoScaleStart != 0f) {
                garremex.tabs?.y = garremex.logoScaleStart + offset.toFloat()
            }
            if (garremex.crestScale != 0f) {
                garremex.viewButtonsCtaContainer?.y = garremex.crestScale + offset.toFloat()
            }
            if (garremex.logoScaleEnd != 0f) {
                garremex.containerCtaButtons?.y = garremex.logoScaleEnd + offset.toFloat()
            }
            // y == 1f marks the pinned state set just above. Further scroll past scrollRange moves
            // containerHeader, clamped at the 18dp limit.
            if (garremex.containerHeaderInternal?.y == 1f) {
                val headerLocation = (garremex.headerHeightEnd + (abs(garremex.scrollRange) + offset)).toInt()
                if (headerLocation > limit) {
                    garremex.containerHeader?.y = headerLocation.toFloat()
                } else {
                    garremex.containerHeader?.y = limit.toFloat()
                }
                garremex.containerLogo?.y = (abs(garremex.scrollRange) + offset + 1).toFloat()
            } else {
                if (garremex.headerHeightEnd != 0f) {
                    garremex.containerHeader?.y = garremex.headerHeightEnd
                }
                garremex.containerLogo?.y = 1f
            }

            // Both branches yield Unit, which the when expression body needs.
            Unit
        }

        else -> {
            val fragment = target as NewsArticleFragment

            val totalScrollRange = layout.totalScrollRange / 2
            val totalScrollRangeS = layout.totalScrollRange / 4
            val viewSwitch = 1f
            // This works out to |offset| / range. The two background values add half and a quarter
            // of the range to the denominator, so they fade more slowly. With a range of 600 and
            // an offset of -300 they are 0.5, 0.333 and 0.4.
            val headerAlpha = viewSwitch - ((layout.totalScrollRange.toFloat() - abs(offset).toFloat()) / layout.totalScrollRange)
            val backgroundAlpha = viewSwitch - (((layout.totalScrollRange.toFloat() + totalScrollRange.toFloat()) - abs(offset).toFloat()) / (layout.totalScrollRange + totalScrollRange.toFloat()))
            val backgroundAlphaS = viewSwitch - (((layout.totalScrollRange.toFloat() + totalScrollRangeS.toFloat()) - abs(offset).toFloat()) / (layout.totalScrollRange + totalScrollRangeS.toFloat()))
            // The header moves at half the scroll speed, using integer division.
            val scrollHeader = offset / 2
            fragment.headerContainer!!.y = scrollHeader.toFloat()
            fragment.headerImage!!.alpha = viewSwitch - backgroundAlpha

            // With a range of 600 and a topBarHeight of 100, an offset of -550 or less uses
            // headerAlpha. An offset of -500 or less uses the quarter-range fade, and anything
            // else uses the half-range fade.
            if (offset <= -(layout.totalScrollRange - fragment.topBarHeight/2)) {
                fragment.topBarBackground!!.alpha = headerAlpha
            } else if (offset <= -(layout.totalScrollRange - fragment.topBarHeight)) {
                fragment.topBarBackground!!.alpha = backgroundAlphaS
            } else {
                fragment.topBarBackground!!.alpha = backgroundAlpha
            }

            Unit
        }
    }
}
