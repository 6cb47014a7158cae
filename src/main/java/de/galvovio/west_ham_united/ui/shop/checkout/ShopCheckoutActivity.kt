package de.galvovio.west_ham_united.ui.shop.checkout

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.retail.adapter.FilterAdapter as BasketItemsAdapter
import app.firebase.AnalyticsHolder
import app.retail.adapter.RetailCategoryAdapter as BasketItemViewFactory
import cardpayment.CardPaymentBottomSheet
import app.analytics.ReportStore as CcaTracker
import shop.checkout.AddressFormatter
import shop.checkout.CheckoutClickListener
import shopcart.ShopCartClickListener as DisabledClickListener
import app.ui.actions.ClickHandler as ActionClickListener
import app.ui.actions.ViewClickDispatcher as BillingDetailsClickListener
import app.ui.actions.ClickListener2 as CardPaymentClickListener
import app.ui.actions.ClickListener as RemoveRedemptionClickListener
import com.adyen.checkout.components.core.ComponentAvailableCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import app.contract.OrderDetailView
import app.contract.OrderSummaryView
import app.contract.RedemptionListener
import app.contract.ShippingMethodListener
import app.viewbinding.CheckoutBinding
import app.viewbinding.SignInButtonsBinding
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.shop.brataRex.ShopBrataRexActivity
import de.galvovio.west_ham_united.ui.shop.customComponent.AvailableShippingMethodsContainerView
import dialogs.DismissClickListener
import app.contract.OnDoneListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import othermedia.android.clubcast_lib.fensatro_widgets.CircularProgressBar
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import othermedia.retail.apollo.fragment.CustomerOrder
import othermedia.retail.apollo.fragment.ShoppingCart
import app.payment.PaymentDetails
import app.payment.PaymentMethodType
import app.checkout.CartLoadedFunction
import app.checkout.CartRefreshFunction
import app.checkout.CheckoutErrorFunction
import app.checkout.CheckoutFailureFunction
import app.checkout.CheckoutPresenter
import app.checkout.LoadErrorLogger
import app.checkout.OrderErrorHandler
import app.checkout.OrderPresenter
import app.checkout.PaymentResultHandler
import app.checkout.ShowOrderAction
import app.ui.handlers.DispatchingClickListener as RedemptionButtonClickListener
import app.payment.AdyenConfig
import app.payment.GooglePayConstants
import retail.ClubcastRetail as RetailCheckoutModel
import app.payment.CheckoutRepositoryImpl as RetailPaymentProviderModel
import app.shipping.AvailableShippingMethodView
import app.checkout.view.ButtonClickListener as GuestClickListener
import app.checkout.view.ClickHandler as SignInClickListener
import storage.CartStorage as PreferenceStorage
import app.analytics.AnalyticsConfig
import app.util.DensityUtils as ViewUtils
import app.common.LoadingSpinnerBinding
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.UUID

/**
 * Besides the two presenter view contracts, ComponentAvailableCallback lets the Google Pay
 * availability check started in showOrderItem report back to onAvailabilityResult.
 */
class ShopCheckoutActivity : AppCompatActivity(), OrderDetailView, OrderSummaryView, ComponentAvailableCallback {
    /**
     * Assigned in onCreate; any view method run before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CheckoutBinding
    /**
     * Set by showOrderItemDetail; until then handleAction, showOrderCancelled and onResume find no
     * card component and do nothing for it.
     */
    var bottomSheet: CardPaymentBottomSheet? = null
    /**
     * Cart presenter made in onCreate; both listeners below return at once while it is null.
     */
    var presenter: CheckoutPresenter? = null
    /**
     * Payment presenter made in onCreate; showOrderItem dereferences it with !!, so that call
     * needs onCreate to have run first.
     */
    var orderPresenter: OrderPresenter? = null
    var adapter: BasketItemsAdapter? = null
    /**
     * Replaced on each showOrderItem call; handleAction, onActivityResult and onResume hand Google
     * Pay results to the latest one.
     */
    var googlePaySession: GooglePayComponent? = null
    /**
     * Shared by every redemption row built in showCartSummary; a removal shows the spinner and
     * refetches the cart, handing the result to CartLoadedFunction or the error to
     * CheckoutErrorFunction.
     */
    private val redemptionListener = object : RedemptionListener {
        override fun onRedemptionRemoved() {
            val presenter = presenter ?: return
            // hideOrderLoading is the call that makes the main loading spinner visible;
            // showOrderLoading hides it.
            presenter.view?.hideOrderLoading()
            // If fetchCart returns null the safe calls yield null and nothing is subscribed or
            // stored.
            val observer = presenter.cartSource.fetchCart()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ CartLoadedFunction(presenter)(it) }, { CheckoutErrorFunction(presenter)(it) })
            if (observer != null) {
                // Kept in the presenter's disposables so onPause clears it along with the other
                // cart requests.
                presenter.disposables.add(observer)
            }
        }
    }
    /**
     * Installed on the shipping methods container by updateOrderCart, so it only receives taps
     * after a shipping address has been rendered.
     */
    private val shippingMethodListener = object : ShippingMethodListener {
        override fun onShippingMethodClicked(
            view: View,
            shippingMethod: ShoppingCart.Available_shipping_method
        ) {
            val presenter = presenter ?: return
            val carrierCode = shippingMethod.carrier_code
            val methodCode = shippingMethod.method_code
            val checkoutView = presenter.view
            // With no method code nothing is sent: the spinner is hidden and showDiscountLine
            // shows an error toast and clears the selection on every shipping row.
            if (methodCode == null) {
                checkoutView?.showOrderLoading()
                checkoutView?.showDiscountLine()
            } else {
                checkoutView?.hideOrderLoading()
                // Sends the carrier and method codes through applyCoupon; a refreshed cart goes to
                // CartRefreshFunction, a failure to CheckoutFailureFunction.
                val observer = presenter.cartSource.applyCoupon(carrierCode, methodCode)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ CartRefreshFunction(presenter)(it) }, { CheckoutFailureFunction(presenter)(it) })
                if (observer != null) {
                    presenter.disposables.add(observer)
                }
            }
        }
    }
    /**
     * Attached to the Done button of the order-complete dialog built in showOrder; it returns
     * RESULT_OK to the caller and closes checkout.
     */
    private val doneListener = object : OnDoneListener {
        override fun onDone() {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
    /**
     * Passed as the shopper locale to every GooglePayConfiguration built in showOrderItem.
     */
    private val locale = Locale("gb", "gb")

    /**
     * The billing address container is shown here and hidden again by showOrderNote.
     */
    override fun showBillingStep() {
        binding.addressContainer.visibility = View.VISIBLE
    }

    /**
     * Starts the Google Pay order through the presenter's view: spinner and footer shown, pay
     * button handler swapped via showRetryOrder, then placeOrder runs on the computation
     * scheduler. A result goes to PaymentResultHandler and an error to LoadErrorLogger. The
     * subscription is held by orderPresenter, so onPause does not clear it.
     */
    override fun showConfirmStep() {
        val orderPresenter = orderPresenter ?: return
        val view = orderPresenter.view
        view?.hideOrderLoading()
        view?.showOrderReturns()
        view?.showRetryOrder()
        val observer = orderPresenter.repository.placeOrder(PaymentMethodType.GooglePay)
            ?.subscribeOn(Schedulers.computation())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ PaymentResultHandler(orderPresenter)(it) }, { LoadErrorLogger(orderPresenter)(it) })
        orderPresenter.addDisposable(observer)
    }

    /**
     * Sets up a Google Pay session for the given payment details and returns without doing
     * anything when the payment method or amount is null. The availability check and the component
     * use the same configuration, and the component is created whatever the check later reports.
     */
    override fun showOrderItem(cardData: PaymentDetails) {
        val paymentMethod = cardData.paymentMethod ?: return
        val total = cardData.amount ?: return

        // configuration is dereferenced with !!, so a payment method without one throws here.
        paymentMethod.configuration!!.setClientId("YOUR_ADYEN_CLIENT_KEY")
        paymentMethod.configuration!!.setGatewayMerchantId("YOUR_GATEWAY_MERCHANT_ID")

        val callbackAdapter = orderPresenter!!.errorReporter
        // A fresh random reference is made on every call, so each session gets its own.
        val shopperReference = UUID.randomUUID().toString()

        val builder = GooglePayConfiguration.Builder(locale, AdyenConfig.environment)
        builder.f = true
        // The configuration carries this amount, so each new total needs a new configuration and
        // component.
        builder.setAmount(total)
        val googlePayConfig = builder.build()

        // Reports back through onAvailabilityResult
        GooglePayComponent.PROVIDER.isAvailable(application, paymentMethod, googlePayConfig, this)

        // The component is bound to this activity and reports through orderPresenter's
        // errorReporter.
        val component = GooglePayComponent.PROVIDER.get(
            this,
            paymentMethod,
            googlePayConfig,
            callbackAdapter,
            null,
            shopperReference
        )
        component.a.y()
        // Stored last, replacing any earlier session.
        googlePaySession = component
    }

    override fun showTrackingInfo() {
        // The bottom divider is shown here and never hidden by this activity.
        binding.bottomDivider.visibility = View.VISIBLE
    }

    override fun showReviewStep() {
        // showOrderTotal makes the same content block visible again.
        binding.contentBinding.root.visibility = View.GONE
    }

    override fun hideTrackingInfo() {
        // Non-cancelable, so only the dismiss button closes it; showRefundButton and
        // showOrderInvoice build the same kind of dialog with other titles or messages.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Payment Cancelled")
        builder.setMessage("Your payment could not be completed. Please check your payment details and try again. You have not been charged.")
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.dismiss), DismissClickListener())
        builder.show()
    }

    override fun showRefundButton() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Payment Cancelled")
        builder.setMessage("Payment in progress was cancelled")
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.dismiss), DismissClickListener())
        builder.show()
    }

    override fun hideReviewStep() {
        // showOrderPlaced shows this layout again.
        binding.bottomLayout.visibility = View.GONE
    }

    override fun showTaxLines() {
        // Starts ShopBrataRexActivity on top of checkout without asking for a result.
        startActivity(Intent(this, ShopBrataRexActivity::class.java))
    }

    override fun showOrderNotFound() {
        // Overwrites the stored "cartID" entry with a fixed constant, replacing whatever id was
        // kept there.
        PreferenceStorage.putString(this, "cartID", "none_1@")
    }

    /**
     * Routes an Adyen action by payment method type: the Card type goes to the bottom sheet's card
     * component, the GooglePay type to the current Google Pay session. equals with ignoreCase
     * false is a case-sensitive match. Any other type, or a component not yet created, leaves the
     * action unhandled.
     */
    override fun handleAction(actionCard: Action) {
        val paymentMethodTypes = AdyenConfig.paymentMethodTypes
        if (actionCard.paymentMethodType.equals(paymentMethodTypes[PaymentMethodType.Card], false)) {
            bottomSheet?.cardComponent?.handleAction(actionCard, this)
        } else if (actionCard.paymentMethodType.equals(paymentMethodTypes[PaymentMethodType.GooglePay], false)) {
            googlePaySession?.handleAction(actionCard, this)
        }
    }

    /**
     * Reports the checkout screen view to each enabled tracker independently; both, one or neither
     * may fire.
     */
    override fun showCartTotal(itemCount: Double?, cartId: String?, total: String?) {
        val flags = AnalyticsConfig.shop
        if (flags.ccaEnabled) {
            val data = CcaEventData()
            data.category = "screens"
            data.label = "shop_checkout"
            data.action = "view"
            // The cart id is the CCA event's only identifier.
            data.identifier1 = cartId
            CcaTracker.instance?.report(data)
        }
        if (flags.firebaseEnabled) {
            val params = Bundle()
            // "Items" is left out of the bundle when the count is null, while "Total" is always
            // put, null or not.
            if (itemCount != null) {
                params.putDouble("Items", itemCount)
            }
            params.putString("Total", total)
            AnalyticsHolder.firebaseAnalytics?.logEvent("screens_view_shop_checkout", params)
        }
    }

    override fun showCancelPrompt() {
        // Purchase spinner; hideCancelPrompt sets it back to GONE.
        binding.progressSpinner.root.visibility = View.VISIBLE
        Log.d("aaa", "showPurchaseProgress")
    }

    override fun showOrderSummary() {
        // showPaymentStep makes the footer visible again.
        binding.footerLayout.visibility = View.GONE
    }

    override fun showOrderTotal() {
        binding.contentBinding.root.visibility = View.VISIBLE
    }

    /**
     * Rebuilds the redemption rows from the cart. Old rows are removed at once when new
     * redemptions exist; otherwise each old row collapses to zero height over 180 ms and the
     * container is cleared when an animation ends. With an empty container the loop has nothing to
     * animate, so collapse only runs when no rows will be added and the final clear never removes
     * new rows. Example: two old rows and an empty list give two collapses and no new rows.
     */
    override fun showCartSummary(cart: ShoppingCart?) {
        val listener = redemptionListener
        val container = binding.promoLayout
        val redemptions = cart?.prices?.bratarex
        val onCollapsed = { container.removeAllViews() }
        if (container.childCount > 0 && redemptions != null && redemptions.isNotEmpty()) {
            // New redemptions replace the old rows at once
            container.removeAllViews()
        } else {
            // Old rows collapse before they are removed
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                // Every collapse ends in onCollapsed, which clears the whole container, so the
                // first animation to finish removes all the rows.
                HeightAnimator.animate(child, child.height, 0, 180L, onCollapsed)
            }
        }
        // Inflater taken from the container's context so rows use its theme.
        val layoutInflater = LayoutInflater.from(container.context)
        if (redemptions != null) {
            for (redemption in redemptions) {
                // Inflated without attaching and added at the end of the loop, so rows follow the
                // cart's order.
                val childView = layoutInflater.inflate(R.layout.view_retail_club_cash_item, container, false)
                // Builds the exception for an absent row view, naming it by resource name, as the
                // checks below do for each required view.
                fun missingView(id: Int) =
                    NullPointerException("Missing required view with ID: " + childView.resources.getResourceName(id))

                val brataRexIcon = ViewBindings.findChildViewById<ImageView>(childView, R.id.brataRexIcon)
                    ?: throw missingView(R.id.brataRexIcon)
                val brataRexLabel = ViewBindings.findChildViewById<TextView>(childView, R.id.brataRexLabel)
                    ?: throw missingView(R.id.brataRexLabel)
                val brataRexValue = ViewBindings.findChildViewById<TextView>(childView, R.id.brataRexValue)
                    ?: throw missingView(R.id.brataRexValue)
                // Looked up only so the row fails early when the layout lacks it; the result is
                // not kept.
                ViewBindings.findChildViewById<RelativeLayout>(childView, R.id.label_container)
                    ?: throw missingView(R.id.label_container)
                ViewBindings.findChildViewById<RelativeLayout>(childView, R.id.redemptionContainer)
                    ?: throw missingView(R.id.redemptionContainer)
                ViewBindings.findChildViewById<View>(childView, R.id.redemptionDivider)
                    ?: throw missingView(R.id.redemptionDivider)
                val removeContainer = ViewBindings.findChildViewById<RelativeLayout>(childView, R.id.removeContainer)
                    ?: throw missingView(R.id.removeContainer)
                ViewBindings.findChildViewById<ImageView>(childView, R.id.removeIcon)
                    ?: throw missingView(R.id.removeIcon)
                // The row root must be a RelativeLayout, or this cast throws.
                val itemLayout = childView as RelativeLayout

                // A null redemption or label shows "-".
                brataRexLabel.text = redemption?.label ?: "-"
                val priceMoney = redemption?.amount?.priceMoney
                val total = priceMoney?.value
                val currency = priceMoney?.currency?.rawValue
                // Formats with the default locale's currency format, at most two fraction digits,
                // in the redemption's currency: 5.0 with "GBP" in a UK locale gives "£5.00". A
                // null value with a valid currency gives "". A null or unknown currency code makes
                // Currency.getInstance throw, and the fallback shows the raw number, such as
                // "5.0", or "null" when the value is also null.
                val totalDisplay = try {
                    val formatter = NumberFormat.getCurrencyInstance()
                    formatter.maximumFractionDigits = 2
                    formatter.currency = Currency.getInstance(currency)
                    (if (total != null) formatter.format(total) else null) ?: ""
                } catch (e: Exception) {
                    total.toString()
                }
                brataRexValue.text = totalDisplay
                // Every row shows the same icon.
                ViewUtils.setImage(brataRexIcon, R.drawable.bratarex, null)
                // The remove area carries the shared redemptionListener and this row's redemption.
                removeContainer.setOnClickListener(RemoveRedemptionClickListener(7, listener, redemption))
                container.addView(itemLayout)
            }
        }
    }

    override fun hideCancelPrompt() {
        binding.progressSpinner.root.visibility = View.GONE
        Log.d("aaa", "hidePurchaseProgress")
    }

    override fun showOrderCancelled() {
        // Closes the card sheet if one was shown; the reference is kept for later intents and
        // actions.
        bottomSheet?.dismiss()
    }

    /**
     * Shows an error toast and deselects every shipping method row; children of other types in the
     * container are skipped.
     */
    override fun showDiscountLine() {
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
        val deliveryMethodsContainer = binding.shippingMethodsContainer.binding.deliveryMethodsContainer
        deliveryMethodsContainer.children
            .filterIsInstance<AvailableShippingMethodView>()
            .forEach { it.setIsSelected(false) }
    }

    override fun showOrderLoading() {
        // Counterpart of hideOrderLoading: this one sets the main loading spinner to GONE.
        Log.d("aaa", "hideProgress")
        binding.loadingSpinner.root.visibility = View.GONE
    }

    override fun hideOrderLoading() {
        Log.d("aaa", "showProgress")
        binding.loadingSpinner.root.visibility = View.VISIBLE
    }

    override fun showOrderReturns() {
        // hideOrderMessage hides this container again.
        binding.footerContainer.visibility = View.VISIBLE
    }

    override fun showOrderError() {
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
    }

    override fun showOrderSuccess() {
        // hideCouponStep hides this container again.
        binding.buttonContainer.visibility = View.VISIBLE
    }

    override fun showOrderCancelled2() {
        // The no-network text comes from resources, unlike the fixed "Error" toasts.
        Toast.makeText(this, getText(R.string.retailErrorNoNetwork), Toast.LENGTH_SHORT).show()
    }

    /**
     * Replaces the pay button's click handler with DisabledClickListener; hideOrder puts
     * CheckoutClickListener back. showConfirmStep calls this before it places an order.
     */
    override fun showRetryOrder() {
        Log.d("aaa", "disableGooglePayButton")
        binding.payButton.setOnClickListener(DisabledClickListener(0))
    }

    /**
     * Fills the billing section: with no billing address the prompt text is shown and both lines
     * cleared; otherwise the prompt is hidden and AddressFormatter fills the name and address
     * lines.
     */
    override fun renderOrderCart(shoppingCart: ShoppingCart?) {
        val billingAddress = shoppingCart?.billing_address

        val billingCustomerAddress: TextView = binding.discountLabel
        val billingCustomerName: TextView = binding.deliveryLabel
        val billingDetailsDescription: View = binding.paymentLabel

        if (billingAddress == null) {
            billingDetailsDescription.visibility = View.VISIBLE
            billingCustomerName.text = ""
            billingCustomerAddress.text = ""
        } else {
            billingDetailsDescription.visibility = View.GONE
            billingCustomerName.text = AddressFormatter.formatName(billingAddress.address)
            billingCustomerAddress.text = AddressFormatter.formatAddress(billingAddress.address)
        }
    }

    /**
     * Fills the delivery section from the first shipping address only; a null or empty list shows
     * the prompt, clears both lines and removes every shipping method row.
     */
    override fun updateOrderCart(shoppingCart: ShoppingCart?) {
        val shippingAddresses = shoppingCart?.shipping_addresses
        val empty = shippingAddresses == null || shippingAddresses.isEmpty()
        val customerAddress = binding.subtotalLabel
        val customerName = binding.taxLabel
        val deliveryDetailsDescription = binding.totalLabel
        val deliveryMethodCell: AvailableShippingMethodsContainerView = binding.shippingMethodsContainer

        if (empty) {
            deliveryDetailsDescription.visibility = View.VISIBLE
            customerName.text = ""
            customerAddress.text = ""
            deliveryMethodCell.binding.deliveryMethodsContainer.removeAllViews()
        } else {
            deliveryDetailsDescription.visibility = View.GONE
            // Non-empty was checked above, so this !! cannot throw; the element itself may be null
            // and is passed on as it is.
            val shippingAddress = shippingAddresses!![0]
            customerName.text = AddressFormatter.formatName(shippingAddress?.address)
            customerAddress.text = AddressFormatter.formatAddress(shippingAddress?.address)
            // The listener is set before the rows are rebuilt from this address.
            deliveryMethodCell.onSelectedAvailableShippingMethod = shippingMethodListener
            deliveryMethodCell.updateAvailableMethods(shippingAddress)
        }
    }

    /**
     * Answers the isAvailable check started in showOrderItem; the container is shown only when
     * Google Pay is reported available.
     */
    override fun onAvailabilityResult(isAvailable: Boolean, paymentMethod: PaymentMethod) {
        Log.d("aaa", "onAvailabilityResult Shopcheckout $isAvailable")
        if (isAvailable)
            binding.deliveryContainer.visibility = View.VISIBLE
        else
            binding.deliveryContainer.visibility = View.GONE
    }

    override fun showOrderInvoice() {
        // Non-cancelable like the other payment dialogs, with the refusal title.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Payment Refused")
        builder.setMessage("Your payment could not be completed. Please check your payment details and try again. You have not been charged.")
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.dismiss), DismissClickListener())
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("aaa", "onActivityResult Shopcheckout $requestCode")
        // Only results carrying this request code reach the Google Pay session; all others stop
        // after super.
        if (requestCode == 155555) {
            googlePaySession?.handleActivityResult(resultCode, data)
        }
    }

    /**
     * Inflates the layout and looks up each required view, throwing a NullPointerException naming
     * the first absent id; several views are looked up only for that check. It then assembles
     * CheckoutBinding, sets the content view, makes both presenters over shared models, wires the
     * click handlers and initializes the Google Pay button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_shop_checkout, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backgroundOrderComplete = ViewBindings.findChildViewById<View>(view, R.id.background_order_complete)
            ?: throw missingView(R.id.background_order_complete)
        val basketItems = ViewBindings.findChildViewById<RecyclerView>(view, R.id.basket_items)
            ?: throw missingView(R.id.basket_items)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.billing_address_container)
            ?: throw missingView(R.id.billing_address_container)
        val billingCustomerAddress = ViewBindings.findChildViewById<TextView>(view, R.id.billing_customer_address)
            ?: throw missingView(R.id.billing_customer_address)
        val billingCustomerName = ViewBindings.findChildViewById<TextView>(view, R.id.billing_customer_name)
            ?: throw missingView(R.id.billing_customer_name)
        val billingDetailsContainer = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.billing_details_container)
            ?: throw missingView(R.id.billing_details_container)
        val billingDetailsDescription = ViewBindings.findChildViewById<TextView>(view, R.id.billing_details_description)
            ?: throw missingView(R.id.billing_details_description)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.billing_details_description_container)
            ?: throw missingView(R.id.billing_details_description_container)
        ViewBindings.findChildViewById<TextView>(view, R.id.billing_details_header)
            ?: throw missingView(R.id.billing_details_header)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.billing_details_header_container)
            ?: throw missingView(R.id.billing_details_header_container)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.brataRexDescriptionContainer)
            ?: throw missingView(R.id.brataRexDescriptionContainer)
        ViewBindings.findChildViewById<TextView>(view, R.id.brataRexInfo)
            ?: throw missingView(R.id.brataRexInfo)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_toolbar)
            ?: throw missingView(R.id.container_toolbar)
        val customerAddress = ViewBindings.findChildViewById<TextView>(view, R.id.customer_address)
            ?: throw missingView(R.id.customer_address)
        val customerName = ViewBindings.findChildViewById<TextView>(view, R.id.customer_name)
            ?: throw missingView(R.id.customer_name)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.delivery_address_container)
            ?: throw missingView(R.id.delivery_address_container)
        val deliveryDetailsContainer = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.delivery_details_container)
            ?: throw missingView(R.id.delivery_details_container)
        val deliveryDetailsDescription = ViewBindings.findChildViewById<TextView>(view, R.id.delivery_details_description)
            ?: throw missingView(R.id.delivery_details_description)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.delivery_details_description_container)
            ?: throw missingView(R.id.delivery_details_description_container)
        ViewBindings.findChildViewById<TextView>(view, R.id.delivery_details_header)
            ?: throw missingView(R.id.delivery_details_header)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.delivery_details_header_container)
            ?: throw missingView(R.id.delivery_details_header_container)
        val deliveryMethodCell =
            ViewBindings.findChildViewById<AvailableShippingMethodsContainerView>(view, R.id.delivery_method_cell)
                ?: throw missingView(R.id.delivery_method_cell)
        val detailsContainer = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.details_container)
            ?: throw missingView(R.id.details_container)
        val googlePayButton = ViewBindings.findChildViewById<PayButton>(view, R.id.google_pay_button)
            ?: throw missingView(R.id.google_pay_button)
        val googlePayButtonContainer = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.google_pay_button_container)
            ?: throw missingView(R.id.google_pay_button_container)
        val gpayLoadingSpinner = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.gpay_loading_spinner)
            ?: throw missingView(R.id.gpay_loading_spinner)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.header)
            ?: throw missingView(R.id.header)
        val loadingSpinnerView = ViewBindings.findChildViewById<View>(view, R.id.loading_spinner)
            ?: throw missingView(R.id.loading_spinner)
        // The spinner include gets its own binding, as does the purchase spinner below.
        val loadingSpinner = LoadingSpinnerBinding.bind(loadingSpinnerView)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.order_total_container)
            ?: throw missingView(R.id.order_total_container)
        val payWithCreditCardButton = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.pay_with_credit_card_button)
            ?: throw missingView(R.id.pay_with_credit_card_button)
        val paymentMethodsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.payment_methods_container)
            ?: throw missingView(R.id.payment_methods_container)
        val placeAFreeOrderButton = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.placeAFreeOrderButton)
            ?: throw missingView(R.id.placeAFreeOrderButton)
        val placeAFreeOrderButtonContainer =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.placeAFreeOrderButtonContainer)
                ?: throw missingView(R.id.placeAFreeOrderButtonContainer)
        ViewBindings.findChildViewById<CircularProgressBar>(view, R.id.progress_bar)
            ?: throw missingView(R.id.progress_bar)
        val purchaseLoadingSpinnerView = ViewBindings.findChildViewById<View>(view, R.id.purchase_loading_spinner)
            ?: throw missingView(R.id.purchase_loading_spinner)
        val purchaseLoadingSpinner = LoadingSpinnerBinding.bind(purchaseLoadingSpinnerView)
        val redemptionButtonContainer = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.redemptionButtonContainer)
            ?: throw missingView(R.id.redemptionButtonContainer)
        val redemptionContainer = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.redemptionContainer)
            ?: throw missingView(R.id.redemptionContainer)
        ViewBindings.findChildViewById<TextView>(view, R.id.redemption_description)
            ?: throw missingView(R.id.redemption_description)
        val redemptionDivider = ViewBindings.findChildViewById<View>(view, R.id.redemptionDivider)
            ?: throw missingView(R.id.redemptionDivider)
        ViewBindings.findChildViewById<TextView>(view, R.id.redemption_header)
            ?: throw missingView(R.id.redemption_header)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.redemptionHeaderContainer)
            ?: throw missingView(R.id.redemptionHeaderContainer)
        val redemptionItemsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.redemptionItemsContainer)
            ?: throw missingView(R.id.redemptionItemsContainer)
        val signInContainer = ViewBindings.findChildViewById<View>(view, R.id.sign_in_container)
            ?: throw missingView(R.id.sign_in_container)
        SignInContainerBinding.bind(signInContainer)
        val signInOrGuestView = ViewBindings.findChildViewById<View>(view, R.id.sign_in_or_guest_container)
            ?: throw missingView(R.id.sign_in_or_guest_container)

        // The sign-in block's views are searched within sign_in_or_guest_container, so this helper
        // names absent ids from that view's resources.
        fun missingSignInView(id: Int) =
            NullPointerException("Missing required view with ID: " + signInOrGuestView.resources.getResourceName(id))
        ViewBindings.findChildViewById<LinearLayout>(signInOrGuestView, R.id.buttons_container)
            ?: throw missingSignInView(R.id.buttons_container)
        val continueAsGuestButton =
            ViewBindings.findChildViewById<RelativeLayout>(signInOrGuestView, R.id.continue_as_guest_button)
                ?: throw missingSignInView(R.id.continue_as_guest_button)
        ViewBindings.findChildViewById<LabelView>(signInOrGuestView, R.id.description)
            ?: throw missingSignInView(R.id.description)
        ViewBindings.findChildViewById<ImageView>(signInOrGuestView, R.id.person_icon)
            ?: throw missingSignInView(R.id.person_icon)
        val signInButton = ViewBindings.findChildViewById<RelativeLayout>(signInOrGuestView, R.id.sign_in_button)
            ?: throw missingSignInView(R.id.sign_in_button)
        val signInDivider = ViewBindings.findChildViewById<View>(signInOrGuestView, R.id.sign_in_divider)
            ?: throw missingSignInView(R.id.sign_in_divider)
        DividerBinding.bind(signInDivider)
        // The sign-in root must be a LinearLayout or this cast throws.
        val signInOrGuestContainer =
            SignInButtonsBinding(signInOrGuestView as LinearLayout, continueAsGuestButton, signInButton)

        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        val rootLayout = view as RelativeLayout
        // Arguments are positional and must follow the CheckoutBinding constructor's order.
        binding = CheckoutBinding(
            rootLayout, backgroundOrderComplete, basketItems, billingCustomerAddress,
            billingCustomerName, billingDetailsContainer, billingDetailsDescription, customerAddress, customerName,
            deliveryDetailsContainer, deliveryDetailsDescription, deliveryMethodCell, detailsContainer, googlePayButton,
            googlePayButtonContainer, gpayLoadingSpinner, loadingSpinner, payWithCreditCardButton, paymentMethodsContainer,
            placeAFreeOrderButton, placeAFreeOrderButtonContainer, purchaseLoadingSpinner, redemptionButtonContainer,
            redemptionContainer, redemptionDivider, redemptionItemsContainer, signInOrGuestContainer,
            toolbar
        )
        setContentView(rootLayout)

        // Double-checked locking: the shared model is created once, with the first activity to get
        // here as its argument, and every later checkout reuses it.
        if (RetailCheckoutModel.sharedInstance == null) {
            synchronized(RetailCheckoutModel::class.java) {
                if (RetailCheckoutModel.sharedInstance == null) {
                    RetailCheckoutModel.sharedInstance = RetailCheckoutModel(this)
                }
            }
        }
        // Non-null here, since the block above sets it when absent.
        presenter = CheckoutPresenter(this, RetailCheckoutModel.sharedInstance!!)

        // Same pattern for the payment repository that backs orderPresenter.
        if (RetailPaymentProviderModel.instance == null) {
            synchronized(RetailPaymentProviderModel::class.java) {
                if (RetailPaymentProviderModel.instance == null) {
                    RetailPaymentProviderModel.instance = RetailPaymentProviderModel(this)
                }
            }
        }
        orderPresenter = OrderPresenter(
            this,
            RetailPaymentProviderModel.instance!!
        )

        binding.toolbar.title = "Checkout"
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Items reach this adapter through showAddresses.
        val basketAdapter = BasketItemsAdapter(BasketItemViewFactory(this, null))
        adapter = basketAdapter
        binding.recyclerView.adapter = basketAdapter

        // Each handler gets this activity and an integer code; the pay button's handler is set
        // separately by hideOrder and showRetryOrder.
        binding.bottomContainer.setOnClickListener(CheckoutClickListener(this, 0))
        binding.addressContainer.setOnClickListener(BillingDetailsClickListener(this, 11))
        binding.contentBinding.signInButton.setOnClickListener(SignInClickListener(this, 14))
        binding.contentBinding.registerButton.setOnClickListener(GuestClickListener(this, 14))
        binding.summaryContainer.setOnClickListener(RedemptionButtonClickListener(this, 17))
        binding.paymentContainer.setOnClickListener(CardPaymentClickListener(this, 13))
        binding.promoContainer.setOnClickListener(ActionClickListener(this, 8))

        // Night mode gets theme 2, day mode theme 1
        val buttonTheme = if ((resources.configuration.uiMode and 0x30) == 32) 2 else 1

        // Builds the allowed payment methods for the Google Pay button. It holds one CARD entry
        // whose parameters take auth methods and card networks from GooglePayConstants and require
        // a full billing address, a shipping address and an email. The result has the shape
        // [{"type":"CARD","parameters":{...,"billingAddressParameters":{"format":"FULL"}}}].
        val allowedPaymentMethods = JSONArray()
        val cardPaymentMethod = JSONObject()
        val parameters = JSONObject()
        parameters.put("allowedAuthMethods", GooglePayConstants.allowedAuthMethods)
        parameters.put("allowedCardNetworks", GooglePayConstants.allowedCardNetworks)
        parameters.put("billingAddressRequired", true)
        parameters.put("shippingAddressRequired", true)
        parameters.put("emailRequired", true)
        val billingAddressParameters = JSONObject()
        billingAddressParameters.put("format", "FULL")
        parameters.put("billingAddressParameters", billingAddressParameters)
        cardPaymentMethod.put("type", "CARD")
        cardPaymentMethod.put("parameters", parameters)
        allowedPaymentMethods.put(cardPaymentMethod)

        // The corner radius is 10 dp converted to pixels and truncated to an int.
        val buttonOptions = ButtonOptions.newBuilder()
            .setButtonTheme(buttonTheme)
            .setCornerRadius(ViewUtils.dpToPx(10.0f).toInt())
            .setButtonType(6)
            .setAllowedPaymentMethods(allowedPaymentMethods.toString())
            .build()

        // Initialized once per onCreate; its click handler is swapped later by hideOrder and
        // showRetryOrder.
        binding.payButton.initialize(buttonOptions)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes checkout; the call still reaches super, whose result
            // is returned.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onPause() {
        super.onPause()
        // Only the checkout presenter's requests are disposed on pause. Payment requests held by
        // orderPresenter keep running. Cleared, not disposed, so the cart that onResume loads is not dropped.
        presenter?.disposables?.clear()
    }

    override fun onResume() {
        super.onResume()

        presenter?.loadCart()

        val intent: Intent? = intent
        val uri = intent?.data?.toString()
        // Matched case-sensitively at the start of the URI; a null intent or null data is compared
        // as "".
        if ((uri ?: "").startsWith("adyencheckout://", false)) {
            val orderPresenter = orderPresenter
            if (orderPresenter != null) {
                val data = intent?.data
                // The redirectResult query parameter is wrapped as JSON, so ?redirectResult=abc
                // gives {"redirectResult":"abc"}; no parameter, null data or an exception gives
                // "{}".
                val details = if (data != null) {
                    try {
                        val redirectResult = data.getQueryParameter("redirectResult")
                        if (redirectResult != null) {
                            val json = JSONObject()
                            json.put("redirectResult", redirectResult)
                            json.toString()
                        } else {
                            "{}"
                        }
                    } catch (e: Exception) {
                        "{}"
                    }
                } else {
                    "{}"
                }
                // details is never empty, at least "{}", so getOrder is requested whenever
                // orderPresenter exists; an order goes to ShowOrderAction, an error to
                // OrderErrorHandler.
                if (details.isNotEmpty()) {
                    val observer = orderPresenter.repository.getOrder(details)
                        ?.subscribeOn(Schedulers.computation())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe({ ShowOrderAction(orderPresenter)(it) }, { OrderErrorHandler(orderPresenter)(it) })
                    orderPresenter.addDisposable(observer)
                }
            }

            // intent is non-null here because the URI check passed; each component gets the intent
            // only if it was created.
            bottomSheet?.cardComponent?.handleIntent(intent!!)
            googlePaySession?.handleIntent(intent!!)
            // The redirect is handled once: a later resume finds no return data and sends nothing again.
            intent!!.data = null
        }
    }

    /**
     * Shows the order-complete dialog with the order number, blank when absent; Done runs
     * doneListener, which ends checkout with RESULT_OK. The builder keeps its default cancelable
     * setting, so back can close the dialog without it. Screen analytics fire only when the order
     * and its number are both non-null.
     */
    override fun showOrder(order: CustomerOrder?) {
        val onDoneListener = doneListener
        val builder = AlertDialog.Builder(this)
        val dialogLayout = LayoutInflater.from(this).inflate(R.layout.alertdialog_shop_order_complete, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + dialogLayout.resources.getResourceName(id))

        // Required dialog views are checked as in onCreate; only the Done button and the order
        // number view are kept.
        val buttonDone = ViewBindings.findChildViewById<RelativeLayout>(dialogLayout, R.id.buttonDone)
            ?: throw missingView(R.id.buttonDone)
        ViewBindings.findChildViewById<LabelView>(dialogLayout, R.id.description)
            ?: throw missingView(R.id.description)
        ViewBindings.findChildViewById<ImageView>(dialogLayout, R.id.iw_image)
            ?: throw missingView(R.id.iw_image)
        ViewBindings.findChildViewById<RelativeLayout>(dialogLayout, R.id.order_number_container)
            ?: throw missingView(R.id.order_number_container)
        ViewBindings.findChildViewById<LabelView>(dialogLayout, R.id.order_number_label)
            ?: throw missingView(R.id.order_number_label)
        val orderNumberValue: TextView = ViewBindings.findChildViewById<LabelView>(dialogLayout, R.id.order_number_value)
            ?: throw missingView(R.id.order_number_value)
        ViewBindings.findChildViewById<ImageView>(dialogLayout, R.id.placeholder)
            ?: throw missingView(R.id.placeholder)
        ViewBindings.findChildViewById<LabelView>(dialogLayout, R.id.title)
            ?: throw missingView(R.id.title)

        // The dialog root must be a RelativeLayout or this cast throws.
        builder.setView(dialogLayout as RelativeLayout)
        orderNumberValue.text = order?.order_number ?: ""
        val dialog = builder.create()
        buttonDone.setOnClickListener(ActionClickListener(onDoneListener, 10))
        dialog.show()
        order?.let {
            it.order_number?.let { orderNumber ->
                val flags = AnalyticsConfig.shop
                if (flags.ccaEnabled) {
                    val data = CcaEventData()
                    data.category = "screens"
                    data.label = "shop_order_confirmation"
                    data.action = "view"
                    data.identifier1 = orderNumber
                    CcaTracker.instance?.report(data)
                }
                if (flags.firebaseEnabled) {
                    // Spaces become underscores; this name has none, so it is logged unchanged and
                    // without parameters.
                    val event = Regex(" ").replace("screens_view_shop_order_confirmation", "_")
                    AnalyticsHolder.firebaseAnalytics?.logEvent(event, null)
                }
            }
        }
    }

    override fun showAddresses(list: ArrayList<*>?) {
        // Before onCreate the adapter is null and the list is dropped.
        adapter?.setItems(list)
    }

    override fun showShippingStep() {
        // hideShippingStep hides the same totals container.
        binding.totalsContainer.visibility = View.VISIBLE
    }

    override fun showOrderNote() {
        binding.addressContainer.visibility = View.GONE
    }

    override fun hideShippingStep() {
        binding.totalsContainer.visibility = View.GONE
    }

    override fun hideOrderMessage() {
        binding.footerContainer.visibility = View.GONE
    }

    override fun showPaymentStep() {
        binding.footerLayout.visibility = View.VISIBLE
    }

    /**
     * A new sheet is created on each call and stored before it is shown, so handleAction and
     * onResume reach its card component; the loading handler is null when orderPresenter is.
     */
    override fun showOrderItemDetail(cardData: PaymentDetails) {
        val sheet = CardPaymentBottomSheet(cardData, orderPresenter?.loadingHandler)
        bottomSheet = sheet
        // bottomSheet is the new sheet here, so this is its own tag.
        sheet.show(supportFragmentManager, bottomSheet?.tag)
    }

    /**
     * Always shows the same generic text; the given message is reachable only through the More
     * info button, which is added only when the message is non-null.
     */
    override fun showOrderMessage(message: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Error")
        builder.setMessage("Your payment could not be completed. Please check your payment details and try again.")
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.dismiss), DismissClickListener())
        if (message != null) {
            builder.setNeutralButton(getString(R.string.moreinfo), MoreInfoClickListener(this, message))
        }
        builder.show()
    }

    override fun hideOrder() {
        // Restores CheckoutClickListener on the pay button after showRetryOrder replaced it.
        Log.d("aaa", "enableGooglePayButton")
        binding.payButton.setOnClickListener(CheckoutClickListener(this, 1))
    }

    override fun hideCouponStep() {
        binding.buttonContainer.visibility = View.GONE
    }

    override fun showOrderPlaced() {
        // Reverses hideReviewStep.
        binding.bottomLayout.visibility = View.VISIBLE
    }
}
