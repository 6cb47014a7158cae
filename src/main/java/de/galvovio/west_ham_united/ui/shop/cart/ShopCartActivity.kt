/*
 * Runs the shopping basket screen. onCreate binds the layout by hand, then gets or creates the
 * shared cart model and payment model. It passes both to a CartPresenter, which drives the screen
 * through the ShoppingCartView callbacks below. Each onResume shows the loading spinner and
 * subscribes to the cart query and to a card payment request, and onPause clears those
 * subscriptions. Most view callbacks toggle the checkout, sign-in and empty-basket containers or
 * swap the checkout button's listener. Item edits go through a quantity dialog whose value is held
 * in selectedQuantity, and checkout starts ShopCheckoutActivity through checkoutLauncher.
 */
package de.galvovio.west_ham_united.ui.shop.cart

import app.analytics.AnalyticsConfig
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.z_2
import de.galvovio.west_ham_united.ui.shop.cart.CartItemMenuClickListener as n0_2
import androidx.paging.a_2
import androidx.paging.d_2
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.viewbinding.ConstraintContainerBinding
import app.viewbinding.SignInButtonsBinding
import app.ui.click.ClickActionListener as ShopCartClickListener2

import shopcart.QuantityChangeListener
import shopcart.ShopCartClickListener
import app.checkout.CartPresenter
import app.checkout.CartRefreshHandler
import app.checkout.CreditCardCheckErrorHandler
import app.checkout.CreditCardCheckHandler
import app.checkout.NetworkErrorHandler
import app.contract.ShoppingCartView
import app.ui.clicks.ClickDispatcher
import app.ui.actions.ClickHandler
import app.ui.actions.ClickListener2
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import app.feed3.CaseConsumer
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.shop.checkout.ShopCheckoutActivity
import dialogs.DismissClickListener
import app.ui.handlers.DispatchingClickListener
import app.cache.NewsErrorHandler
import app.events.EventCache
import app.retail.adapter.FilterAdapter
import app.images.ImageLoader
import mainthread.MainScheduler
import app.rx.ConsumerObserver
import othermedia.android.fensatro_lib.fensatro_retail.customViews.ProductQuantitySelector
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import othermedia.retail.apollo.fragment.ShoppingCart
import app.payment.PaymentMethodType
import app.analytics.ReportStore
import app.retail.adapter.RetailCategoryAdapter
import retail.ClubcastRetail as RetailCartModel
import app.payment.CheckoutRepositoryImpl as RetailPaymentProviderModel
import app.retail.base.FilterOption2
import app.retail.base.RetailItemType
import rxcallbacks.EmptyCallbacks
import rxschedulers.BackgroundSchedulers
import app.common.LoadingSpinnerBinding
import app.firebase.AnalyticsHolder
import app.checkout.view.ClickHandler as ViewClickHandler

/**
 * Implements ShoppingCartView so CartPresenter can call back into it. binding is assigned only
 * near the end of a successful onCreate, so any callback that touches binding before then throws
 * on the uninitialised lateinit.
 */
class ShopCartActivity : AppCompatActivity(), ShoppingCartView, CartItemActions {

    /**
     * Holds the root and the six child views or bindings found in onCreate, and is assigned only
     * when every required view was found.
     */
    lateinit var binding: ActivityShopBasketBinding
    /**
     * Wraps the RetailCategoryAdapter set on the basket list. It stays null until onCreate, and
     * showSuggestions does nothing while it is null.
     */
    var filterAdapter: FilterAdapter? = null
    /**
     * Stays null until onCreate builds it, so onResume and onPause use safe calls and do nothing
     * before then.
     */
    var presenter: CartPresenter? = null
    @JvmField var selectedQuantity: Int = 0
    /**
     * Keeps the most recent quantity dialog from showRemoveItem so showDeleteConfirm can dismiss
     * it; the reference is not cleared after dismissal.
     */
    var dialog: AlertDialog? = null

    /**
     * Registered as a property initialiser, which runs during construction and so before the
     * activity reaches STARTED, as registerForActivityResult requires; showClearCart launches
     * through it.
     */
    val checkoutLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        z_2(this, 13),
    )

    /**
     * Dismisses the last quantity dialog, if any; calling it again after dismissal dismisses the
     * same dialog object again.
     */
    override fun showDeleteConfirm() {
        dialog?.dismiss()
    }

    override fun showRemoveConfirmation() {
        Toast.makeText(this, "Product Removed", Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the first entry gets a dialog. An empty list, or a null first entry, shows nothing. For
     * a list of three items, only items[0] is offered for removal.
     */
    override fun showItems(items: List<ShoppingCart.Item?>) {
        Log.d("aaa", "askToRemoveItemsNotInStock ${items.size}")

        if (items.isNotEmpty()) {
            val item = items[0]
            if (item != null) {
                // A null product name gives the title " is no longer available." with no name in
                // front.
                val toastMessage =
                    (item.cartItem.product.cartProduct.name ?: "") + " is no longer available."
                val builder = AlertDialog.Builder(this)
                builder.setTitle(toastMessage)
                builder.setMessage("Please remove your item from your basket.")
                // Not cancelable, so back and outside taps do not close it; the user must choose
                // dismiss or remove.
                builder.setCancelable(false)
                builder.setNegativeButton(getString(R.string.dismiss), DismissClickListener(1))
                // The positive button gets this activity and the same item named in the title.
                builder.setPositiveButton(
                    getString(R.string.remove_item),
                    RemoveItemClickListener(this, item),
                )
                builder.show()
            }
        }
    }

    /**
     * Inflates the retail product menu into a popup anchored at the row's layout for the given
     * item.
     */
    override fun showItemMenu(layout: RelativeLayout, item: ShoppingCart.Item) {
        val popupMenu = PopupMenu(this, layout)
        val menuInflater = popupMenu.menuInflater
        menuInflater.inflate(R.menu.popup_menu_retail_product_in_cart, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(n0_2(10, this, item))
        popupMenu.show()
    }

    /**
     * Hides the spinner that onResume shows before it subscribes.
     */
    override fun hideItemsLoading() {
        binding.loadingSpinner.root.visibility = View.GONE
    }

    override fun showItemsLoading() {
        binding.loadingSpinner.root.visibility = View.VISIBLE
    }

    override fun showItemsError() {
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
    }

    override fun hideItemsError() {
        Toast.makeText(this, getText(R.string.retailErrorNoNetwork), Toast.LENGTH_SHORT).show()
    }

    /**
     * refreshBadge hides the checkout container and showEditItem shows it again; the two work as a
     * pair.
     */
    override fun refreshBadge() {
        binding.checkoutContainer.root.visibility = View.GONE
    }

    /**
     * showCheckout hides the sign-in buttons and showCoupon shows them again; the two work as a
     * pair.
     */
    override fun showCheckout() {
        binding.signInContainer.root.visibility = View.GONE
    }

    override fun showCoupon() {
        binding.signInContainer.root.visibility = View.VISIBLE
    }

    /**
     * Dims the checkout button to 20% opacity and replaces its click listener. showRetry restores
     * full opacity and sets its own listener, so whichever of the two runs last decides what a tap
     * does.
     */
    override fun showSubtotal() {
        binding.checkoutContainer.contentContainer.setOnClickListener(ShopCartClickListener(0))
        binding.checkoutContainer.contentContainer.alpha = 0.2f
    }

    /**
     * showShipping hides the empty-basket container and showMessage shows it again; the two work
     * as a pair.
     */
    override fun showShipping() {
        binding.emptyBasketContainer.root.visibility = View.GONE
    }

    /**
     * The list, null included, is passed straight to the adapter.
     */
    override fun showSuggestions(list: List<FilterOption2>?) {
        filterAdapter?.setItems(list)
    }

    override fun showRetry() {
        binding.checkoutContainer.contentContainer.setOnClickListener(ClickDispatcher(this, 9))
        binding.checkoutContainer.contentContainer.alpha = 1.0f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_shop_basket, null, false)
        // Binds the layout by hand; a missing view throws with the id that was looked up last.
        var missingId = R.id.basket_items
        // Each step first stores the id it is about to look up. missingId holds root children,
        // missingCheckoutId checkout children and missingEmptyBasketId empty-basket children.
        // Leaving the block with return@bind, or falling out of it, reaches the throw that names
        // that id. For example, if basket_items exists but checkout_container does not, the final
        // throw reports checkout_container.
        run bind@{
            val basketItems = ViewBindings.findChildViewById<RecyclerView>(view, R.id.basket_items)
            if (basketItems != null) {
                missingId = R.id.checkout_container
                val checkoutView = ViewBindings.findChildViewById<View>(view, R.id.checkout_container)
                if (checkoutView != null) {
                    var missingCheckoutId = R.id.basket_buttons_container
                    // basket_buttons_container is only checked for presence and not kept in any
                    // binding.
                    if (ViewBindings.findChildViewById<LinearLayout>(checkoutView, R.id.basket_buttons_container) != null) {
                        missingCheckoutId = R.id.continue_to_checkout_button
                        val continueToCheckoutButton =
                            ViewBindings.findChildViewById<RelativeLayout>(checkoutView, R.id.continue_to_checkout_button)
                        if (continueToCheckoutButton != null) {
                            // Casts the checkout view to ConstraintLayout, so a different root
                            // type in that include fails with a ClassCastException, not the
                            // missing-view error.
                            val checkoutContainer =
                                ConstraintContainerBinding(checkoutView as ConstraintLayout, continueToCheckoutButton)
                            missingId = R.id.container_toolbar
                            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_toolbar) != null) {
                                missingId = R.id.empty_basket_container
                                val emptyBasketView = ViewBindings.findChildViewById<View>(view, R.id.empty_basket_container)
                                if (emptyBasketView != null) {
                                    var missingEmptyBasketId = R.id.continue_shopping_button
                                    val continueShoppingButton =
                                        ViewBindings.findChildViewById<RelativeLayout>(emptyBasketView, R.id.continue_shopping_button)
                                    if (continueShoppingButton != null) {
                                        missingEmptyBasketId = R.id.continue_shopping_container
                                        // continue_shopping_container and empty_basket_icon are
                                        // only checked for presence; the binding keeps the
                                        // container root and the button.
                                        if (ViewBindings.findChildViewById<LinearLayout>(emptyBasketView, R.id.continue_shopping_container) != null) {
                                            missingEmptyBasketId = R.id.empty_basket_icon
                                            if (ViewBindings.findChildViewById<ImageView>(emptyBasketView, R.id.empty_basket_icon) != null) {
                                                val emptyBasketContainer =
                                                    EmptyBasketBinding(emptyBasketView as ConstraintLayout, continueShoppingButton)
                                                missingId = R.id.loading_spinner
                                                val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_spinner)
                                                if (loadingView != null) {
                                                    val loadingSpinner = LoadingSpinnerBinding.bind(loadingView)
                                                    missingId = R.id.sign_in_container
                                                    val signInView = ViewBindings.findChildViewById<View>(view, R.id.sign_in_container)
                                                    if (signInView != null) {
                                                        val signInContainer = SignInButtonsBinding.bind(signInView)
                                                        missingId = R.id.toolbar
                                                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                                        if (toolbar != null) {
                                                            // Assigned before setContentView and before the
                                                            // presenter exists, so presenter callbacks always
                                                            // find binding set.
                                                            binding = ActivityShopBasketBinding(
                                                                view as ConstraintLayout,
                                                                basketItems,
                                                                checkoutContainer,
                                                                emptyBasketContainer,
                                                                loadingSpinner,
                                                                signInContainer,
                                                                toolbar,
                                                            )
                                                            setContentView(view)

                                                            // Double-checked creation under the class lock, so
                                                            // concurrent callers make at most one instance. Only
                                                            // the first activity to get here is passed to the
                                                            // constructor, and later activities reuse that
                                                            // instance.
                                                            if (RetailCartModel.sharedInstance == null) {
                                                                synchronized(RetailCartModel::class.java) {
                                                                    if (RetailCartModel.sharedInstance == null) {
                                                                        RetailCartModel.sharedInstance = RetailCartModel(this)
                                                                    }
                                                                }
                                                            }
                                                            val cartModel = RetailCartModel.sharedInstance!!
                                                            // Same double-checked pattern for the shared payment
                                                            // model.
                                                            if (RetailPaymentProviderModel.instance == null) {
                                                                synchronized(RetailPaymentProviderModel::class.java) {
                                                                    if (RetailPaymentProviderModel.instance == null) {
                                                                        RetailPaymentProviderModel.instance = RetailPaymentProviderModel(this)
                                                                    }
                                                                }
                                                            }
                                                            val paymentProviderModel =
                                                                RetailPaymentProviderModel.instance!!
                                                            // Built after binding and the content view are set,
                                                            // so any view callback the presenter makes can reach
                                                            // the views.
                                                            presenter = CartPresenter(this, cartModel, paymentProviderModel)

                                                            // The title is set on the toolbar before it becomes
                                                            // the support action bar.
                                                            binding.toolbar.title = "Basket"
                                                            setSupportActionBar(binding.toolbar)
                                                            val supportActionBar: ActionBar? = supportActionBar
                                                            // The up arrow this enables is handled by
                                                            // onSupportNavigateUp.
                                                            supportActionBar?.setDisplayHomeAsUpEnabled(true)
                                                            supportActionBar?.setDisplayShowHomeEnabled(true)

                                                            val basketCategoryAdapter = RetailCategoryAdapter(this, this)
                                                            filterAdapter = FilterAdapter(basketCategoryAdapter)
                                                            binding.basketItems.adapter = filterAdapter
                                                            // The single entry is the ordinal of
                                                            // RetailCartOrderTotal, passed to the swipe callback
                                                            // with this activity.
                                                            val filterTypes = listOf(RetailItemType.RetailCartOrderTotal.ordinal)
                                                            ItemTouchHelper(ItemSwipeCallback(this, filterTypes)).attachToRecyclerView(binding.basketItems)

                                                            binding.signInContainer.signInButton.setOnClickListener(ClickHandler(this, 6))

                                                            binding.signInContainer.registerButton.setOnClickListener(ViewClickHandler(this, 12))

                                                            binding.emptyBasketContainer.continueShoppingButton.setOnClickListener(ClickListener2(this, 11))
                                                            // Only the fully bound path returns here. Every
                                                            // other path ends at one of the three throws.
                                                            return
                                                        }
                                                    }
                                                }
                                                // Reached when loading_spinner, sign_in_container or
                                                // toolbar is missing; missingId already names the
                                                // missing one.
                                                return@bind
                                            }
                                        }
                                    }
                                    // Reached when continue_shopping_button,
                                    // continue_shopping_container or empty_basket_icon is missing;
                                    // the name is resolved through the empty-basket view's
                                    // resources.
                                    throw NullPointerException(
                                        "Missing required view with ID: " +
                                            emptyBasketView.resources.getResourceName(missingEmptyBasketId)
                                    )
                                }
                            }
                            // Reached when container_toolbar or empty_basket_container is missing,
                            // with missingId set to that id.
                            return@bind
                        }
                    }
                    // Reached when basket_buttons_container or continue_to_checkout_button is
                    // missing inside the checkout include.
                    throw NullPointerException(
                        "Missing required view with ID: " + checkoutView.resources.getResourceName(missingCheckoutId)
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onPause() {
        super.onPause()
        // Ends the cart and payment subscriptions made in onResume, so their handlers do not run
        // while the activity is paused; cleared, not disposed, so onResume and the checkout button can add new ones.
        presenter?.disposables?.clear()
    }

    /**
     * Subscribes again on every resume because onPause cleared the previous subscriptions. Before
     * onCreate has built the presenter, nothing happens.
     */
    override fun onResume() {
        super.onResume()
        presenter?.let { presenter ->
            presenter.view?.showItemsLoading()
            // A null observable means no cart subscription is made, and nothing here hides the
            // spinner in that case.
            val cartObservable = presenter.repository.getApolloClient()
            // The same completion action is shared by the cart observer and the payment observer.
            val completeAction = EmptyCallbacks.emptyAction
            val cartObserver = if (cartObservable != null) {
                val observedCart = cartObservable.p(BackgroundSchedulers.io).l(MainScheduler.main())
                // The refresh handler is wrapped as the observer's next consumer, and the network
                // error handler as its error consumer.
                val refreshHandler = CartRefreshHandler(presenter)
                val nextConsumer = a_2(29, refreshHandler as (Any?) -> Any?)
                val networkErrorHandler = NetworkErrorHandler(presenter)
                val errorConsumer = NewsErrorHandler(networkErrorHandler, 3)
                val observer = ConsumerObserver<Any?>(nextConsumer, errorConsumer, completeAction)
                observedCart.c(observer)
                observer
            } else {
                null
            }
            // Both observers go into the presenter's container, so onPause's clear ends them.
            val disposables = presenter.disposables
            if (cartObserver != null) {
                disposables.add(cartObserver)
            }
            // Requests the card payment method. A null result means no payment subscription is
            // made.
            val paymentObservable = presenter.cartStore.submitOrder(PaymentMethodType.Card)
            val paymentObserver = if (paymentObservable != null) {
                val observedPayment = paymentObservable.p(BackgroundSchedulers.io).m(MainScheduler.main())
                // The credit card check handler becomes the next consumer and its error handler
                // the error consumer, in the same order as for the cart observer.
                val checkHandler = CreditCardCheckHandler(presenter)
                val nextConsumer = CaseConsumer(23, checkHandler as (Any?) -> Any?)
                val checkErrorHandler = CreditCardCheckErrorHandler(presenter)
                val errorConsumer = d_2(24, checkErrorHandler as (Any?) -> Any?)
                val observer = ConsumerObserver<Any?>(nextConsumer, errorConsumer, completeAction)
                observedPayment.c(observer)
                observer
            } else {
                null
            }
            if (paymentObserver != null) {
                disposables.add(paymentObserver)
            }
        }
    }

    /**
     * Sends the toolbar up arrow through the normal back dispatch, so it behaves like the back
     * button; returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Opens a non-cancelable quantity dialog for the item. A null item gives an empty name, a null
     * image URL and a starting quantity of 0.
     */
    override fun showRemoveItem(item: ShoppingCart.Item?) {
        val builder = AlertDialog.Builder(this)
        val view = View.inflate(this, R.layout.view_dialog_update_product_quantity, null)
        builder.setView(view)
        builder.setCancelable(false)
            val labelView = view.findViewById<LabelView>(R.id.product_name)
            val productQuantitySelector =
                view.findViewById<ProductQuantitySelector>(R.id.product_quantity_selector)
            val dismissButton = view.findViewById<View>(R.id.buttonDismissDialog)
            val doneButton = view.findViewById<View>(R.id.buttonDone)
            val imageView = view.findViewById<ImageView>(R.id.image)

            val name = item?.cartItem?.product?.cartProduct?.name ?: ""
            labelView.text = name

            // Each link in the chain is nullable, so a missing thumbnail or gallery image yields a
            // null URL.
            var imageUrl: String? = item?.cartItem?.product?.cartProduct?.thumbnail?.galleryImage?.url

            ImageLoader.load(imageView, imageUrl, R.drawable.placeholder_image, null, null)
            // Example: an item with quantity 3 sets selectedQuantity to 3, and the selector starts
            // at 3.
            selectedQuantity = item?.cartItem?.quantity?.toInt() ?: 0
            productQuantitySelector.quantity = selectedQuantity
            // The quantity listener gets this activity and the selector it belongs to.
            productQuantitySelector.listener = QuantityChangeListener(this, productQuantitySelector)
            dismissButton.setOnClickListener(DispatchingClickListener(this, 16))
            // The done button gets this activity and the item the dialog was opened for.
            doneButton.setOnClickListener(ShopCartClickListener2(8, this, item))

            val alertDialog = builder.create()
            // Stored before showing so showDeleteConfirm can close this dialog later.
            dialog = alertDialog
            alertDialog.show()

    }

    override fun showEditItem() {
        binding.checkoutContainer.root.visibility = View.VISIBLE
    }

    override fun showMessage() {
        binding.emptyBasketContainer.root.visibility = View.VISIBLE
    }

    /**
     * Reports the basket screen view to each analytics backend that is enabled. The two checks are
     * independent, so both, one or neither may fire.
     */
    override fun showPrice(d: Double?, itemID: String?, itemList: String?) {
        val settings = AnalyticsConfig.settings
        if (settings.ccaEnabled) {
            val event = CcaEventData()
            event.category = "screens"
            event.label = "shop_basket"
            event.action = "view"
            // Only itemID goes into the CCA event; the total and item list go only to Firebase.
            event.identifier1 = itemID
            val cachedEvents = EventCache.eventCache
            // Nothing is saved while ReportStore.instance is null.
            ReportStore.instance?.saveEvent(event)
        }

        if (settings.firebaseEnabled) {
            val bundle = Bundle()
            bundle.putString("Items", itemList)
            // The total is added only when present. Example: d = 49.99 and itemList "a,b" give
            // Items = "a,b" and Total = 49.99, while a null d leaves out Total.
            if (d != null) {
                bundle.putDouble("Total", d)
            }
            // Nothing is logged while the Firebase instance is null.
            AnalyticsHolder.firebaseAnalytics?.logEvent("screens_view_shop_basket", bundle)
        }
    }

    /**
     * Starts the checkout screen through checkoutLauncher, so its result reaches the callback
     * registered with that launcher.
     */
    override fun showClearCart() {
        val intent = Intent().apply {
            setClass(this@ShopCartActivity, ShopCheckoutActivity::class.java)
        }
        checkoutLauncher.launch(intent)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
