/*
 * Routes a view click to one of ten handlers, chosen by an integer action code fixed at
 * construction. Each handler casts the stored target and argument to the types its code expects. A
 * caller must therefore pair each code with matching objects, because a mismatched non-null object
 * makes the cast throw ClassCastException on click.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.base.PresenterFragment
import app.garbefen.MatchCenterAdapter
import app.gallery.ImageAdapter
import app.feed5.TimelineFeedItem
import app.login.LoginPrompt
import app.pager.FormationFragment
import app.retail.adapter.RetailCategoryAdapter
import app.retail.items.PromoCategoryItem
import app.retail.items.SearchTermItem
import de.galvovio.west_ham_united.ui.shop.category.RetailCategoryListener
import app.ui.MessageForwarder
import app.ui.StreamingItemBinder
import app.ui2.MessageCallback
import voucher.VoucherDelegate
import de.galvovio.west_ham_united.ui.login_register.LoginActivity
import de.galvovio.west_ham_united.ui.login_register.UserInfoActivity

// Shared click listener; the action code decides which target and argument types are expected.
class DispatchingClickListener(
    private val action: Int,
    private val target: Any?,
    private val argument: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any code outside 0 to 8 falls to the else branch, so an unknown code is never ignored
        // but treated as a stream play-state update.
        when (action) {
            // The voucher delegate gets the argument view's context, not the clicked view's.
            0 -> (target as VoucherDelegate).onButtonClicked((argument as FullVoucherView).context)
            1 -> {
                val adapter = target as ImageAdapter
                val url = argument as String
                // Because of the nullable cast, a missing listener silently drops the URL.
                val forwarder = adapter.listener as MessageForwarder?
                forwarder?.forward(url)
            }

            2 -> {
                val prompt = target as LoginPrompt
                val dialog = argument as AlertDialog
                // A null prompt context means no activity starts, but the dialog below is still
                // dismissed.
                prompt.run {
                    val intent = Intent(context, LoginActivity::class.java)
                    intent.putExtra("ARG_IS_OPEN_REGISTER", false)
                    context?.startActivity(intent)
                }
                dialog.dismiss()
            }

            3 -> (target as UserInfoActivity).showInfoDialog(argument as String)
            4 -> (target as PresenterFragment<*, *>).presenter.refresh()

            5 -> {
                val adapter = target as RetailCategoryAdapter
                // A null item is passed on as a null subcategory or search term rather than
                // skipped.
                val item = argument as PromoCategoryItem?
                val listener = adapter.linkListener as RetailCategoryListener?
                listener?.openSubCategory(item?.promoCategory)
            }

            6 -> {
                val adapter = target as RetailCategoryAdapter
                val item = argument as SearchTermItem?
                val listener = adapter.linkListener as RetailCategoryListener?
                listener?.setSearchQuery(item?.term)
            }

            7 -> {
                val callback = target as MessageCallback?
                val currentItem = argument as TimelineFeedItem
                // Each step of the chain is null-safe, so a feed without a link still calls
                // showMessage, passing null.
                callback?.showMessage(currentItem.feed?.fieldCcLink?.uri)
            }

            8 -> {
                val listener = target as FormationFragment.FormationListener?
                val formation = argument as String
                // Only the listener may be null: the cast above throws on a null formation even
                // when no listener is set.
                listener?.onFormationSelected(formation)
            }

            else -> (target as StreamingItemBinder).updatePlayState(argument as MatchCenterAdapter.StreamViewHolder)
        }
    }
}
