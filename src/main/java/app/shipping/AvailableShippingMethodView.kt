package app.shipping

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import app.contract.ShippingMethodListener
import app.util.DensityUtils
import app.ui.clicks.ClickDispatcher
import app.viewbinding.AvailableShippingMethodBinding
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.shop.customComponent.AvailableShippingMethodsContainerView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import othermedia.retail.apollo.fragment.ShoppingCart
import shop.checkout.DefaultShippingClickListener
import shopcart.ShopCartClickListener
import java.text.NumberFormat
import java.util.Currency

/**
 * One selectable shipping method row. Clicks are routed differently for unavailable methods.
 */
class AvailableShippingMethodView : LinearLayout {
    private var isSelected: Boolean = false
    val selected: Boolean
        get() = isSelected
    lateinit var binding: AvailableShippingMethodBinding
    /**
     * Unique per instance, so CellIdMatcher can find this exact row.
     */
    var cellId = generateViewId()
    var availableShippingMethod: ShoppingCart.Available_shipping_method? = null
    var onButtonListener: ShippingMethodListener? = null

    /**
     * Layout constructors leave the method and listener null, so the texts are empty and the row
     * behaves as unavailable.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initViews(context)
    }

    constructor(
        context: Context,
        availableShippingMethod: ShoppingCart.Available_shipping_method,
        listener: AvailableShippingMethodsContainerView.SelectionListener?
    ) : super(context) {
        this.availableShippingMethod = availableShippingMethod
        this.onButtonListener = listener
        initViews(context)
    }

    private fun setIcon(icon: Int) {
        DensityUtils.setImage(binding.e, icon, null)
    }

    fun initViews(context: Context) {
        // Inflated without a parent and added as a MATCH_PARENT child once every view is bound.
        val view = LayoutInflater.from(context).inflate(R.layout.view_available_shipping_method, null, false)

        // Binds the layout's child views, failing on the first one that is missing.
        var missingId = R.id.delivery_method_description
        val descriptionView = ViewBindings.findChildViewById<LabelView>(view, R.id.delivery_method_description)
        if (descriptionView != null) {
            missingId = R.id.delivery_method_name
            val nameView = ViewBindings.findChildViewById<LabelView>(view, R.id.delivery_method_name)
            if (nameView != null) {
                missingId = R.id.delivery_method_price
                val priceView = ViewBindings.findChildViewById<LabelView>(view, R.id.delivery_method_price)
                if (priceView != null) {
                    missingId = R.id.selected_icon
                    val selectedIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.selected_icon)
                    if (selectedIcon != null) {
                        binding = AvailableShippingMethodBinding(
                            view as RelativeLayout,
                            descriptionView,
                            nameView,
                            priceView,
                            selectedIcon
                        )
                        binding.c.text = availableShippingMethod?.method_title
                        binding.b.text = availableShippingMethod?.carrier_title

                        var price: String?

                        val priceM = availableShippingMethod?.price_incl_tax?.priceMoney

                        val value = priceM?.value
                        val currency = priceM?.currency
                        val currencyCode: String? = currency?.rawValue

                        // Uses the default locale's currency style, capped at 2 fraction digits.
                        // For example, 4.5 in GBP under a UK locale gives "£4.50".
                        try {
                            val format = NumberFormat.getCurrencyInstance()
                            format.maximumFractionDigits = 2

                            format.currency = Currency.getInstance(currencyCode)
                            price = value?.let { format.format(it) }
                            // A valid currency with no value shows empty text.
                            if (price == null) {
                                price = ""
                            }
                        } catch (ex: Exception) {
                            // A null or unknown currency code throws above, so the raw value is
                            // shown instead, such as "4.5", or "null" with no value.
                            price = value.toString()
                        }

                        binding.d.text = price

                        // Applies the stored selection, initially false, to the icon and
                        // background.
                        setIsSelected(isSelected)

                        val c = availableShippingMethod

                        // Unavailable methods are forced unselected and get a different click
                        // listener.
                        val listener = if(c?.available == true) {
                            ClickDispatcher(this, 10)
                        } else {
                            setIsSelected(false)
                            ShopCartClickListener(1)
                        }

                        setOnClickListener(listener)

                        addView(binding.a, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                        )
                        return
                    }
                }
            }
        }
        // Names the first missing view, checked in the order description, name, price, icon.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Selects this row and notifies the listener, but only when a method is set.
     */
    fun setAsDefaultShippingMethod() {
        setIsSelected(true)
        setOnClickListener(DefaultShippingClickListener(1))

        availableShippingMethod?.let {
            onButtonListener?.onShippingMethodClicked(this, it)
        }
    }

    /**
     * Needs binding, which initViews either sets or throws before returning.
     */
    fun setIsSelected(selected: Boolean) {
        isSelected = selected

        if (isSelected) {
            setIcon(R.drawable.selected_circle)
            binding.a.setBackgroundResource(R.drawable.delivery_method_background_selected)
        } else {
            setIcon(R.drawable.unselected_circle)
            binding.a.setBackgroundResource(R.drawable.delivery_method_background_unselected)
        }
    }

    companion object {
        fun onItemClick(view: View) {

        }
    }
}
