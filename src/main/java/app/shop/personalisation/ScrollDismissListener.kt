package app.shop.personalisation

import android.view.View

/**
 * Lets a touch outside the dialog cancel it only while
 * its content is scrolled to the top.
 */
class ScrollDismissListener(private val dialogFragment: ShopProductPersonalisationBottomSheet) :
    View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

        // When the fragment has no dialog, the scroll is ignored.
        dialogFragment.dialog?.let { dialog ->
            dialog.setCanceledOnTouchOutside(scrollY == 0)
        }
    }

}
