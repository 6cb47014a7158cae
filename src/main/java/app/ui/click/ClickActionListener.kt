/*
 * Dispatches view clicks across unrelated screens by an integer kind, casting host and item to the
 * types that kind expects, so a mismatched pair fails with a `ClassCastException` at click time.
 * Most kinds forward the item to a listener held by an adapter or fragment. The others open a link
 * in a custom tab, check and submit a new password, update a cart item's quantity through an Rx
 * request, or start the lineup prediction screen for a match.
 */
package app.ui.click

import android.content.Intent
import android.net.Uri
import android.view.View
import app.checkout.CartLoadedHandler
import app.checkout.ProductErrorHandler
import app.feed3.CaseConsumer
import app.garbefen.ItemListener
import app.garbefen.MatchCenterAdapter
import news.stories.NewsStoryFragment
import app.retail.adapter.RetailCategoryAdapter
import app.retail.items.SubCategoryCarouselItem
import de.galvovio.west_ham_united.ui.shop.category.RetailCategoryListener as RetailListener
import app.ui.MatchHeaderBinder as MatchMarker
import app.viewbinding.TextEntryBinding
import browser.CustomTabLauncher
import app.teamlist.ListItem2
import de.galvovio.west_ham_united.ui.lineupPredictor.LineupPredictionActivity
import de.galvovio.west_ham_united.ui.login_register.CodeVerificationActivity
import de.galvovio.west_ham_united.ui.shop.cart.ShopCartActivity
import app.click.PlaylistAdapter
import model.VideoTile
import logging.LogLevel
import logging.Logger
import app.click.Helpers as LogHelper
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.retail.apollo.fragment.ShoppingCart
import rxinternal.FunctionHelpers
import app.rx.ConsumerObserver as CallbackObserver
import rxschedulers.SchedulerProvider

// kind selects which click action is performed with host and item
class ClickActionListener(val kind: Int,
                          val host: Any?,
                          val item: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val context = (host as FullVoucherView).context
                val uri = Uri.parse(item as String)
                val level: LogLevel
                val message: String
                // Logs at debug level when the custom tab opened and at error level otherwise;
                // this branch shows nothing else to the user.
                if (CustomTabLauncher.open(context, uri)) {
                    level = LogLevel.DEBUG
                    message = "Successfully opened instructions in custom tab"
                } else {
                    level = LogLevel.ERROR
                    message = "Couldn't open instructions in custom tab"
                }
                if (Logger.writer.isLoggable(level)) {
                    val className = FullVoucherView::class.java.name
                    val outerClassName = className.substringBefore('$').substringAfterLast('.')
                    val tag = "CO." + if (outerClassName.isEmpty()) className else outerClassName.removeSuffix("Kt")
                    Logger.writer.log(level, tag, message, null)
                }
            }
            1 -> (host as MatchCenterAdapter).playerListener?.onPersonSelected(item as ListItem2, null)
            2 -> (host as MatchCenterAdapter).itemListener?.onItemClick((item as MatchCenterAdapter.FixtureViewHolder).item)
            3 -> (host as MatchCenterAdapter).playerListener?.onPersonSelected((item as ListItem2), null)
            4 -> {
                val activity = host as CodeVerificationActivity
                val binding = item as TextEntryBinding
                val newPasswordTextField = binding.firstInput
                var isValid = false
                val presenter = activity.presenter
                // Without a presenter `isValid` stays false, so nothing is submitted and the
                // dialog stays open.
                if (presenter != null) {
                    val password = newPasswordTextField.text.toString()
                    val confirmation = binding.secondInput.text.toString()
                    // A password passes only with at least 8 characters and an identical
                    // confirmation. For example, "abcdefg" fails the length check, so only
                    // `openSettings` runs, while "abcdefgh" with confirmation "abcdefgx" triggers
                    // `openNotifications`.
                    val isLongEnough = password.isNotEmpty() && password.length >= 8
                    val isMatching = password.isNotEmpty() && password == confirmation
                    val passwordView = presenter.view
                    if (!isLongEnough) {
                        passwordView?.openSettings()
                    } else if (!isMatching) {
                        passwordView?.openNotifications()
                    }
                    isValid = isLongEnough && isMatching
                }
                if (isValid) {
                    val currentPresenter = activity.presenter
                    if (currentPresenter != null) {
                        // The text is read again from the first field and passed as both arguments
                        // of `setNewPassword`.
                        val password = newPasswordTextField.text.toString()
                        currentPresenter.profileView.showLoading()
                        currentPresenter.setNewPassword(password, password)
                    }
                    // The dialog is dismissed whenever validation passed, even if the presenter
                    // became null in between.
                    activity.alertDialogSetNewPassword?.dismiss()
                }
            }
            5 -> (host as PlaylistAdapter).listener?.onItemSelected(item as VideoTile)
            // `imageLoader` is asserted non-null, so a missing loader throws
            // `NullPointerException`.
            6 -> (host as NewsStoryFragment).imageLoader!!.startVideoPlayer(item as String)
            // A null listener skips the call, while a null item still calls `openSubCategory` with
            // null.
            7 -> ((host as RetailCategoryAdapter).linkListener as RetailListener?)?.openSubCategory((item as SubCategoryCarouselItem?)?.promoCategory)
            8 -> {
                val activity = host as ShopCartActivity
                val cartItem = item as ShoppingCart.Item?
                activity.showDeleteConfirm()
                val presenter = activity.presenter
                if (presenter != null) {
                    val newQuantity = activity.selectedQuantity
                    // The SKU is used only for the debug log.
                    val skuString = cartItem?.cartItem?.product?.cartProduct?.sku
                    LogHelper.logDebug("updateProductQuantity ", skuString, "aaa")
                    presenter.view?.showItemsLoading()
                    // A missing uid is sent as an empty string, and the selected quantity is
                    // converted to `Double` for the repository.
                    val uid = cartItem?.cartItem?.uid ?: ""
                    val request = presenter.repository.updateQuantity(uid, newQuantity.toDouble())
                    if (request != null) {
                        // The request is scheduled on `SchedulerProvider.worker` before
                        // subscription. Success goes to `CartLoadedHandler` and errors to
                        // `ProductErrorHandler`, both for this presenter.
                        val scheduled = request.p(SchedulerProvider.worker).l(fc.a_2.a())
                        val observer = CallbackObserver<ShoppingCart>(
                            CaseConsumer(24, CartLoadedHandler(presenter) as Function1<Any?, Any?>),
                            androidx.paging.d_2(25, ProductErrorHandler(presenter) as Function1<Any?, Any?>),
                            FunctionHelpers.emptyAction
                        )
                        scheduled.c(observer)
                        // The observer is added to the presenter's disposables so it can be
                        // disposed together with the presenter's other subscriptions.
                        presenter.disposables.add(observer)
                    }
                }
            }
            9 -> (host as ItemListener).onItemClick(item as adapter.ListItem?)
            else -> {
                // Any kind not matched above, including negative values, takes this branch.
                val marker = host as MatchMarker
                val match = item as Match?
                val legacyId = match?.matchInfo?.legacyId
                // Only matches with a `legacyId` start `LineupPredictionActivity`, passing it as
                // the legacy_id extra; a null match or id does nothing.
                if (legacyId != null) {
                    val context = marker.context
                    val intent = Intent(context, LineupPredictionActivity::class.java)
                    intent.putExtra("legacy_id", legacyId)
                    context.startActivity(intent)
                }
            }
        }
    }
}
