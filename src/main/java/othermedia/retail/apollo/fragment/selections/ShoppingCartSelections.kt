/*
 * Builds the Apollo compiled selection tree for a shopping cart: its id, coupons, payment and
 * shipping methods, addresses, items, quantity and prices. Small leaf lists are declared first and
 * composed upward, each passed to the selections of the field it describes, ending in __root.
 * Object properties initialize in declaration order, so a list must stay above every list that
 * refers to it. Addresses and cart items reuse AddressSelections and CartItemSelections through
 * inline fragments, each paired with __typename so the concrete type can be matched against
 * possibleTypes.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import othermedia.retail.apollo.type.AppliedCoupon
import othermedia.retail.apollo.type.AvailablePaymentMethod
import othermedia.retail.apollo.type.AvailableShippingMethod
import othermedia.retail.apollo.type.BillingCartAddress
import othermedia.retail.apollo.type.CartItemInterface
import othermedia.retail.apollo.type.CartPrices
import othermedia.retail.apollo.type.CartTaxItem
import othermedia.retail.apollo.type.BrataRex
import othermedia.retail.apollo.type.Discount
import othermedia.retail.apollo.type.GraphQLBoolean
import othermedia.retail.apollo.type.GraphQLFloat
import othermedia.retail.apollo.type.GraphQLID
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.Money
import othermedia.retail.apollo.type.SelectedPaymentMethod
import othermedia.retail.apollo.type.SelectedShippingMethod
import othermedia.retail.apollo.type.ShippingCartAddress

/**
 * Selections for the ShoppingCart fragment. Every Money value (shipping amounts and prices,
 * subtotal, grand total, taxes, discounts, bratarex) is read through PriceMoneySelections, so
 * changing the money fields there changes all of them at once.
 */
object ShoppingCartSelections {
    /**
     * Each applied coupon contributes only its code, which must be non-null.
     */
    private val appliedCoupons: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "code", type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Each offered payment method requires both a non-null code and a non-null title.
     */
    private val availablePaymentMethods: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "code", type = GraphQLString.type.notNull()
        ).build(), CompiledField.Builder(
            name = "title", type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * billing_address is typed BillingCartAddress, but the fragment names both address types as
     * possible types. The same AddressSelections fields therefore apply whichever of the two the
     * server reports in __typename.
     */
    private val billingAddress: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "CartAddressInterface",
            possibleTypes = listOf("BillingCartAddress", "ShippingCartAddress")
        ).selections(
            selections = AddressSelections.__root
        ).build()
    )

    /**
     * Money sub-selection for the chosen shipping method's amount. The same __typename plus Money
     * fragment shape is repeated as a separate list for every Money field below, so a field added
     * next to the fragment has to be added to each copy.
     */
    private val selectedShippingAmount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "Money", possibleTypes = listOf("Money")
        ).selections(
            selections = PriceMoneySelections.__root
        ).build()
    )

    /**
     * Unlike the available methods, every field of the selected method is non-null, including
     * method_code and method_title.
     */
    private val selectedShippingMethod: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "amount", type = Money.type.notNull()
        ).selections(
            selections = selectedShippingAmount
        ).build(), CompiledField.Builder(
            name = "carrier_code", type = GraphQLString.type.notNull()
        ).build(), CompiledField.Builder(
            name = "carrier_title", type = GraphQLString.type.notNull()
        ).build(), CompiledField.Builder(
            name = "method_code", type = GraphQLString.type.notNull()
        ).build(), CompiledField.Builder(
            name = "method_title", type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Identical in content to selectedShippingAmount but kept as its own list, used for the amount
     * of each available shipping method.
     */
    private val availableShippingAmount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "Money", possibleTypes = listOf("Money")
        ).selections(
            selections = PriceMoneySelections.__root
        ).build()
    )

    /**
     * Money selection for an available method's price_excl_tax, same shape as the other Money
     * lists.
     */
    private val priceExclTax: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "Money", possibleTypes = listOf("Money")
        ).selections(
            selections = PriceMoneySelections.__root
        ).build()
    )

    /**
     * Money selection for an available method's price_incl_tax, same shape as the other Money
     * lists.
     */
    private val priceInclTax: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "Money", possibleTypes = listOf("Money")
        ).selections(
            selections = PriceMoneySelections.__root
        ).build()
    )

    /**
     * available is a non-null Boolean, while error_message, method_code and method_title may be
     * null, so code reading an entry has to handle a missing method_code. The three Money fields
     * are all non-null, and each goes through its own sub-list.
     */
    private val availableShippingMethods: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "amount", type = Money.type.notNull()
        ).selections(
            selections = availableShippingAmount
        ).build(), CompiledField.Builder(
            name = "available", type = GraphQLBoolean.type.notNull()
        ).build(), CompiledField.Builder(
            name = "carrier_code", type = GraphQLString.type.notNull()
        ).build(), CompiledField.Builder(
            name = "carrier_title", type = GraphQLString.type.notNull()
        ).build(), CompiledField.Builder(
            name = "error_message", type = GraphQLString.type
        ).build(), CompiledField.Builder(
            name = "method_code", type = GraphQLString.type
        ).build(), CompiledField.Builder(
            name = "method_title", type = GraphQLString.type
        ).build(), CompiledField.Builder(
            name = "price_excl_tax", type = Money.type.notNull()
        ).selections(
            selections = priceExclTax
        ).build(), CompiledField.Builder(
            name = "price_incl_tax", type = Money.type.notNull()
        ).selections(
            selections = priceInclTax
        ).build()
    )

    /**
     * Each shipping address merges the shared address fields with three more fields. These are a
     * nullable pickup_location_code, a nullable selected method, and a nullable list of available
     * methods whose elements may also be null.
     */
    private val shippingAddresses: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "CartAddressInterface",
            possibleTypes = listOf("BillingCartAddress", "ShippingCartAddress")
        ).selections(
            selections = AddressSelections.__root
        ).build(), CompiledField.Builder(
            name = "pickup_location_code", type = GraphQLString.type
        ).build(), CompiledField.Builder(
            name = "selected_shipping_method", type = SelectedShippingMethod.type
        ).selections(
            selections = selectedShippingMethod
        ).build(), CompiledField.Builder(
            name = "available_shipping_methods", type = AvailableShippingMethod.type.list()
        ).selections(
            selections = availableShippingMethods
        ).build()
    )

    /**
     * CartItemSelections is applied only to these five cart item types. An item with any other
     * __typename is left with just its __typename.
     */
    private val items: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "CartItemInterface", possibleTypes = listOf(
                "SimpleCartItem",
                "VirtualCartItem",
                "DownloadableCartItem",
                "ConfigurableCartItem",
                "BundleCartItem"
            )
        ).selections(
            selections = CartItemSelections.__root
        ).build()
    )

    /**
     * Money selection for subtotal_including_tax, same shape as the shipping amounts above.
     */
    private val subtotalIncludingTax: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "Money", possibleTypes = listOf("Money")
        ).selections(
            selections = PriceMoneySelections.__root
        ).build()
    )

    /**
     * Money selection for grand_total, same shape as the other Money lists.
     */
    private val grandTotal: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "Money", possibleTypes = listOf("Money")
        ).selections(
            selections = PriceMoneySelections.__root
        ).build()
    )

    /**
     * Money selection for the amount of each applied tax entry.
     */
    private val appliedTaxAmount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "Money", possibleTypes = listOf("Money")
        ).selections(
            selections = PriceMoneySelections.__root
        ).build()
    )

    /**
     * Each tax entry needs a non-null amount and label, though the entry itself may be null inside
     * its list.
     */
    private val appliedTaxes: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "amount", type = Money.type.notNull()
        ).selections(
            selections = appliedTaxAmount
        ).build(), CompiledField.Builder(
            name = "label", type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Money selection for the amount of each discount entry.
     */
    private val discountAmount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "Money", possibleTypes = listOf("Money")
        ).selections(
            selections = PriceMoneySelections.__root
        ).build()
    )

    /**
     * Discount entries have the same amount and label shape as tax entries.
     */
    private val discounts: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "amount", type = Money.type.notNull()
        ).selections(
            selections = discountAmount
        ).build(), CompiledField.Builder(
            name = "label", type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Money selection for the amount of each bratarex entry.
     */
    private val bratarexAmount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "Money", possibleTypes = listOf("Money")
        ).selections(
            selections = PriceMoneySelections.__root
        ).build()
    )

    /**
     * bratarex entries have the same amount and label shape as the tax and discount entries.
     */
    private val bratarex: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "amount", type = Money.type.notNull()
        ).selections(
            selections = bratarexAmount
        ).build(), CompiledField.Builder(
            name = "label", type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Every price field here is nullable, including the totals. The lists of taxes, discounts and
     * bratarex entries are nullable too, but each entry requires both an amount and a label.
     */
    private val prices: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "subtotal_including_tax", type = Money.type
        ).selections(
            selections = subtotalIncludingTax
        ).build(), CompiledField.Builder(
            name = "grand_total", type = Money.type
        ).selections(
            selections = grandTotal
        ).build(), CompiledField.Builder(
            name = "applied_taxes", type = CartTaxItem.type.list()
        ).selections(
            selections = appliedTaxes
        ).build(), CompiledField.Builder(
            name = "discounts", type = Discount.type.list()
        ).selections(
            selections = discounts
        ).build(), CompiledField.Builder(
            name = "bratarex", type = BrataRex.type.list()
        ).selections(
            selections = bratarex
        ).build()
    )

    /**
     * code and title are required, while purchase_order_number may be null.
     */
    private val selectedPaymentMethod: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "code", type = GraphQLString.type.notNull()
        ).build(), CompiledField.Builder(
            name = "title", type = GraphQLString.type.notNull()
        ).build(), CompiledField.Builder(
            name = "purchase_order_number", type = GraphQLString.type
        ).build()
    )

    /**
     * id is the only non-null scalar besides total_quantity. shipping_addresses is a non-null list
     * whose elements may be null, so an empty list and a missing field are distinct cases.
     * total_quantity is a Float, so a quantity such as 1.5 can be represented. bratarex_available
     * is a String, not Money.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id", type = GraphQLID.type.notNull()
        ).build(), CompiledField.Builder(
            name = "applied_coupons", type = AppliedCoupon.type.list()
        ).selections(
            selections = appliedCoupons
        ).build(), CompiledField.Builder(
            name = "available_payment_methods", type = AvailablePaymentMethod.type.list()
        ).selections(
            selections = availablePaymentMethods
        ).build(), CompiledField.Builder(
            name = "billing_address", type = BillingCartAddress.type
        ).selections(
            selections = billingAddress
        ).build(), CompiledField.Builder(
            name = "shipping_addresses", type = ShippingCartAddress.type.list().notNull()
        ).selections(
            selections = shippingAddresses
        ).build(), CompiledField.Builder(
            name = "email", type = GraphQLString.type
        ).build(), CompiledField.Builder(
            name = "items", type = CartItemInterface.type.list()
        ).selections(
            selections = items
        ).build(), CompiledField.Builder(
            name = "total_quantity", type = GraphQLFloat.type.notNull()
        ).build(), CompiledField.Builder(
            name = "prices", type = CartPrices.type
        ).selections(
            selections = prices
        ).build(), CompiledField.Builder(
            name = "bratarex_available", type = GraphQLString.type
        ).build(), CompiledField.Builder(
            name = "selected_payment_method", type = SelectedPaymentMethod.type
        ).selections(
            selections = selectedPaymentMethod
        ).build()
    )
}
