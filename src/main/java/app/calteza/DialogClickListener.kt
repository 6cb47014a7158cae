/*
 * Handles a tap in a dialog in one of two modes, chosen by selector. With selector 0, dataProvider
 * must be a ShopCategoryFragment, and the tapped row's title picks one of three shop pages, which
 * opens through a UtmTracker. With any other selector, dataProvider is treated as an optional
 * RefreshListener.
 */
package app.calteza

import android.content.DialogInterface
import app.device.UrlOpener
import app.listener.RefreshListener
import app.tracking.UtmTracker
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryFragment

/**
 * Selector 0 opens the shop page chosen in the information dialog; any other selector triggers a refresh.
 */
class DialogClickListener(val dataProvider: Any?, val selector:Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, ItemPos: Int) {
        if(selector == 0) {
            // This cast is unchecked, so a null or non-fragment dataProvider throws
            // ClassCastException here.
            val fragment = dataProvider as ShopCategoryFragment
            val TERMS_OF_USE = "Terms and Conditions"
            val RETURN_POLICY = "Returns Policy"
            val ORDER_HISTORY = "Order History"

            // ItemPos indexes menuTitles, so the dialog's rows must be built from that same array.
            // A title that matches none of the three opens nothing, but the dialog is still
            // dismissed.
            when (fragment.menuTitles[ItemPos]) {
                TERMS_OF_USE -> {
                    val opener: UrlOpener = UtmTracker(fragment.requireContext())
                    opener.openLink("https://shop.example/page/termsandconditions")
                }

                RETURN_POLICY -> {
                    val opener: UrlOpener = UtmTracker(fragment.requireContext())
                    opener.openLink("https://shop.example/page/returnspolicy")
                }

                ORDER_HISTORY -> {
                    val opener: UrlOpener = UtmTracker(fragment.requireContext())
                    opener.openLink("https://shop.example/myaccount.php#order-history")
                }
            }
            di.dismiss()
        }else{
            // The nullable cast makes a null dataProvider do nothing, but a non-null value of any
            // other type still throws.
            val refresh = dataProvider as RefreshListener?
            if (refresh != null) {
                refresh.onRefresh()
            }
        }
    }
}
