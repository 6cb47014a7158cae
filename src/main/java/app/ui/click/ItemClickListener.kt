/*
 * Dispatches view clicks by an integer kind, casting host and item per kind. Depending on the
 * kind, it copies a voucher reference to the clipboard, forwards a view holder's item to the
 * adapter's item listener, opens a product, or passes a list item to an `ItemListener`.
 */
package app.ui.click

import android.view.View
import app.garbefen.ItemListener
import app.garbefen.MatchCenterAdapter
import app.retail.adapter.RetailCategoryAdapter
import app.retail.items.ProductItem
import de.galvovio.west_ham_united.ui.shop.category.RetailCategoryListener as RetailListener
import de.galvovio.west_ham_united.R
import support.ClipboardUtils
import voucher.VoucherDelegate
import voucherdata.VoucherData
import voucherdelegate.DefaultVoucherDelegate

// kind selects which click action is performed with host and item
class ItemClickListener(val kind: Int,
                        val host: Any?,
                        val item: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val voucherView = host as FullVoucherView
                val delegate = item as VoucherDelegate
                // The delegate must be a `DefaultVoucherDelegate` whose output is `VoucherData`;
                // otherwise the casts throw.
                val data = (delegate as DefaultVoucherDelegate).outputData() as VoucherData
                val reference = data.reference
                // Without a reference nothing is copied and no toast text is looked up.
                if (reference != null) {
                    val context = voucherView.context
                    val localizedContext = voucherView.localizedContext
                    ClipboardUtils.copyToClipboard(context,
                        "Voucher code reference",
                        reference,
                        localizedContext.getString(R.string.checkout_voucher_copied_toast))
                }
            }
            1 -> (host as MatchCenterAdapter).itemListener?.onItemClick((item as MatchCenterAdapter.NewsImageTextViewHolder).item)
            2 -> (host as MatchCenterAdapter).itemListener?.onItemClick((item as MatchCenterAdapter.FixtureViewHolder).item)
            // Kinds 1 to 3 differ only in the view holder type the item is cast to.
            3 -> (host as MatchCenterAdapter).itemListener?.onItemClick((item as MatchCenterAdapter.BaseViewHolder).item)
            // A null listener skips the call, while a null item still calls `openProduct` with
            // null.
            4 -> ((host as RetailCategoryAdapter).linkListener as RetailListener?)?.openProduct((item as ProductItem?)?.product)
            else -> (host as ItemListener).onItemClick(item as adapter.ListItem?)
        }
    }
}
