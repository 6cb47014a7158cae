/*
 * Shows a cart address's available shipping methods as a vertical list of selectable cells. Each
 * constructor inflates the layout and sets up the binding, so `updateAvailableMethods` can use the
 * inner container afterwards. `updateAvailableMethods` clears the container, adds a cell for each
 * usable method, and then marks the cell whose method code matches the selected method. Every cell
 * gets the same private listener. On a click, that listener first notifies
 * `onSelectedAvailableShippingMethod` and then clears the selected state of the other cells.
 */
package de.galvovio.west_ham_united.ui.shop.customComponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.viewbinding.ViewBindings
import app.contract.ShippingMethodListener
import app.shipping.AvailableShippingMethodView
import app.shipping.CellIdMatcher
import app.shipping.ShippingMethodViewMatcher
import de.galvovio.west_ham_united.R
import app.util.DensityUtils
import othermedia.retail.apollo.fragment.ShoppingCart

class AvailableShippingMethodsContainerView : LinearLayout {

    /**
     * Assigned only inside `inflateLayout`. If that method throws because a view is missing,
     * reading this property later raises `UninitializedPropertyAccessException`.
     */
    lateinit var binding: ViewAvailableShippingMethodsBinding

    /**
     * Top margin in pixels, converted from 5dp. `setLayoutParams` reads it at call time, so a new
     * value affects only cells built afterwards.
     */
    var marginTop: Int = DensityUtils.dpToPx(5f).toInt()

    /**
     * Optional outside callback. It is told about each click before the other cells are
     * deselected.
     */
    var onSelectedAvailableShippingMethod: ShippingMethodListener? = null

    /**
     * Shared by every cell that `updateAvailableMethods` creates. This keeps the "only the clicked
     * cell stays selected" handling in one place.
     */
    private val selectionListener = object : ShippingMethodListener {
        override fun onShippingMethodClicked(
            shippingMethodView: View,
            availableShippingMethod: ShoppingCart.Available_shipping_method?
        ) {
            onSelectedAvailableShippingMethod?.onShippingMethodClicked(
                shippingMethodView,
                availableShippingMethod
            )
            // The clicked view must be an `AvailableShippingMethodView`. Any other view type makes
            // this cast throw `ClassCastException`.
            val container = shippingMethodView as AvailableShippingMethodView

            // deselect every other shipping method cell
            binding.deliveryMethodsContainer
                .children.filterNot(CellIdMatcher(container))
                .forEach { (it as? AvailableShippingMethodView)?.setIsSelected(false) }
        }
    }

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        inflateLayout(context)
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(
        context,
        attr,
        defStyle
    ) {
        inflateLayout(context)
    }

    /**
     * Each cell gets new `WRAP_CONTENT` params, so no two cells share one params object.
     */
    private fun setLayoutParams(shippingMethodView: AvailableShippingMethodView) {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.topMargin = marginTop
        shippingMethodView.layoutParams = params
    }

    /**
     * Checks the required views in order: cell, header, then container. `missingId` always names
     * the view currently being checked, so the exception reports the first one absent. For
     * example, if the cell exists but the header does not, the message names
     * `delivery_method_header`. Inflating with a null parent drops the root's XML layout
     * attributes. The `addView` call then supplies its own params instead.
     */
    fun inflateLayout(context: Context) {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.view_available_shipping_methods_component, null)
        var missingId = R.id.delivery_method_cell
        if (ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.delivery_method_cell) != null) {
            missingId = R.id.delivery_method_header
            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.delivery_method_header) != null) {
                missingId = R.id.delivery_methods_container
                val deliveryMethodsContainer =
                    ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.delivery_methods_container)
                if (deliveryMethodsContainer != null) {
                    binding = ViewAvailableShippingMethodsBinding(
                        rootView as RelativeLayout,
                        deliveryMethodsContainer
                    )
                    // -1 is `MATCH_PARENT`, so the inflated root fills this view in both
                    // directions.
                    addView(binding.root, ViewGroup.LayoutParams(-1, -1))
                    return
                }
            }
        }
        // `getResourceName` returns the full "package:type/entry" form of the missing ID.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun updateAvailableMethods(
        shoppingCart: ShoppingCart.Shipping_address?
    ) {
        val availableShippingMethods = shoppingCart?.available_shipping_methods
        // Cleared before any check, so null or empty input leaves an empty list rather than stale
        // cells.
        binding.deliveryMethodsContainer.removeAllViews()
        if (availableShippingMethods != null && availableShippingMethods.isNotEmpty()) {
            val shippingMethodsSize = availableShippingMethods.size
            val selectionListener = this.selectionListener
            // Only the one-method case can mark a default. If there is exactly one available
            // method and the selection has no method code, that cell also gets
            // `setAsDefaultShippingMethod`. With two or more methods, no default is set.
            if (shippingMethodsSize == 1) {
                val availableMethods = shoppingCart?.available_shipping_methods
                val selected = shoppingCart?.selected_shipping_method
                if (availableMethods!!.isNotEmpty()) {
                    val available = availableMethods[0]
                    // `== true` treats a null `available` flag the same as false.
                    if (available != null && available.available == true) {
                        val view = AvailableShippingMethodView(context, available, selectionListener)
                        setLayoutParams(view)
                        if (selected?.method_code == null) {
                            view.setAsDefaultShippingMethod()
                        }
                        binding.deliveryMethodsContainer.addView(view)
                    }
                }
            } else {
                // Keeps the list order and skips null entries and unavailable methods.
                for (shippingMethod in availableShippingMethods) {
                    if (shippingMethod != null && shippingMethod.available == true) {
                        val view =
                            AvailableShippingMethodView(
                                context,
                                shippingMethod,
                                selectionListener
                            )
                        setLayoutParams(view)
                        binding.deliveryMethodsContainer.addView(view)
                    }
                }
            }
        }

        // This pass runs after either branch, and also when nothing was added.
        val selectedMethod = shoppingCart?.selected_shipping_method

        // Compares method codes directly. With cells "A" and "B" and "B" selected, only the second
        // cell is set as selected. If both codes are null, the comparison is true, so a cell
        // without a code is selected when nothing is chosen.
        binding.deliveryMethodsContainer
            .children
            .filter(ShippingMethodViewMatcher)
            .forEach {
                val view = it as? AvailableShippingMethodView ?: return@forEach
                val shippingMethodView = view.availableShippingMethod
                view.setIsSelected(
                    shippingMethodView?.method_code == selectedMethod?.method_code
                )
            }
    }
}
