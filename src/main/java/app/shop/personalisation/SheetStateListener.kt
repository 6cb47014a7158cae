/*
 * Each transition into STATE_COLLAPSED calls navigateHome on the owner's
 * onProductPersonalisationBottomSheet. Other states are ignored.
 */
package app.shop.personalisation

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Notifies the owner's listener when the bottom sheet collapses.
 */
class SheetStateListener(private val owner: ShopProductPersonalisationBottomSheet) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED){
            owner.onProductPersonalisationBottomSheet.navigateHome()
        }
    }

    /**
     * Slide progress has no effect.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
