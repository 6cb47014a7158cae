/*
 * When the menu item is tapped, opens an "Information:" list dialog of the fragment's menuTitles.
 * Row taps go to DialogClickListener in mode 0 with this fragment, and the Dismiss button goes to
 * DismissClickListener.
 */
package app.calteza

import android.app.Dialog
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import dialogs.DismissClickListener
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryFragment

class InfoMenuItemClickListener(val fragment: ShopCategoryFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {

        val dismiss = "Dismiss"
        val info_title = "Information:"
        val mBuilder: AlertDialog.Builder = AlertDialog.Builder(fragment.requireContext())
        mBuilder.setTitle(info_title)
        mBuilder.setItems(fragment.menuTitles, DialogClickListener(fragment,0))
        mBuilder.setNegativeButton(dismiss, DismissClickListener(1))
        val mDialog:Dialog  = mBuilder.create()
        mDialog.show()
        // Returning true marks the click as handled.
        return true
    }
}
