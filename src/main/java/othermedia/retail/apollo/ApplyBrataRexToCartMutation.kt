/*
 * Describes one GraphQL mutation for Apollo Kotlin that sends a cart ID and an amount and gets
 * back the updated cart. The client builds the request from the object's document, name and ID,
 * and calls serializeVariables to write cartID and amount as JSON variables. It then uses
 * adapter() to parse the reply into Data, whose cart is read through the shared ShoppingCart
 * fragment model, while rootField() gives the field tree of the response. The object has only
 * read-only properties and no other state.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import othermedia.retail.apollo.adapter.ApplyBrataRexToCartMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.ApplyBrataRexToCartMutation_VariablesAdapter
import othermedia.retail.apollo.fragment.ShoppingCart
import othermedia.retail.apollo.selections.ApplyBrataRexToCartMutationSelections

/**
 * The two properties are the operation's variables: cartID fills $cartID (String!) and amount
 * fills $amount (Float!), and the document passes them to applyBrataRexToCart as cart_id and
 * bratarex_amount. As a data class, two instances with equal values compare equal.
 */
data class ApplyBrataRexToCartMutation(
    val cartID: String,
    val amount: Double,
) : Mutation<ApplyBrataRexToCartMutation.Data> {
    /**
     * Returns the fixed OPERATION_ID string for the operation as a whole, so it stays the same
     * whatever cartID and amount hold.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Builds the root field of the response, named data and typed as the schema's Mutation type,
     * with its selection tree taken from ApplyBrataRexToCartMutationSelections, which must list
     * the same fields as OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField =
            CompiledField.Builder(
                            name = "data",
                            type = othermedia.retail.apollo.type.Mutation.type
                    )
                    .selections(ApplyBrataRexToCartMutationSelections.__root)
                    .build()

    /**
     * obj() wraps the response adapter so that it reads Data from a JSON object.
     */
    override fun adapter(): Adapter<Data> =
            ApplyBrataRexToCartMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passes this whole instance to the variables adapter, which writes cartID and amount
        // under the names the document declares, $cartID and $amount.
        ApplyBrataRexToCartMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Holds the result of applyBrataRexToCart, whose selection is __typename plus the ShoppingCart
     * fragment spread, so the fragment's fields live in shoppingCart rather than directly here.
     */
    data class ApplyBrataRexToCart(
            val __typename: String,
            val shoppingCart: ShoppingCart,
    )

    /**
     * `applyBrataRexToCart` is nullable, so callers must handle a response that has no cart.
     */
    data class Data(val applyBrataRexToCart: ApplyBrataRexToCart?) : Mutation.Data

    companion object {
        const val OPERATION_ID: String =
                "9d320c6a214ec5aa35b1532353fd0426c16a2d6c8a752024b39f3a3e32abdae3"

        /**
         * The document text, where ${'$'} gives a literal dollar sign because a bare $ would start
         * a Kotlin string template. After the mutation it carries each fragment that ShoppingCart
         * pulls in (Address, PriceMoney, CartItem, CartProduct and the rest), so the server gets
         * the full selection in one string.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation ApplyBrataRexToCartMutation(${'$'}cartID: String!, ${'$'}amount: Float!) { applyBrataRexToCart(cart_id: ${'$'}cartID, bratarex_amount: ${'$'}amount) { __typename ...ShoppingCart } }  fragment Address on CartAddressInterface { firstname lastname company street city region { region_id code label } country { code label } postcode telephone }  fragment PriceMoney on Money { currency value }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment ImageSwatch on ImageSwatchData { thumbnail }  fragment Swatch on SwatchDataInterface { __typename value ...ImageSwatch }  fragment CartProduct on ProductInterface { __typename uid sku name stock_status thumbnail { __typename ...GalleryImage } ... on ConfigurableProduct { configurable_options { position uid values { uid default_label label use_default_value swatch_data { __typename ...Swatch } } } } }  fragment CartItemCustomizableOption on SelectedCustomizableOption { customizable_option_uid id label sort_order values { customizable_option_value_uid id label value } }  fragment CartItem on CartItemInterface { __typename uid product { __typename ...CartProduct } errors { code message } prices { price { __typename ...PriceMoney } price_including_tax { __typename ...PriceMoney } row_total { __typename ...PriceMoney } row_total_including_tax { __typename ...PriceMoney } discounts { amount { __typename ...PriceMoney } label } total_item_discount { __typename ...PriceMoney } } quantity ... on ConfigurableCartItem { customizable_options { __typename ...CartItemCustomizableOption } configurable_options { configurable_product_option_uid configurable_product_option_value_uid } configured_variant { __typename ...CartProduct } } ... on SimpleCartItem { customizable_options { __typename ...CartItemCustomizableOption } } }  fragment ShoppingCart on Cart { id applied_coupons { code } available_payment_methods { code title } billing_address { __typename ...Address } shipping_addresses { __typename ...Address pickup_location_code selected_shipping_method { amount { __typename ...PriceMoney } carrier_code carrier_title method_code method_title } available_shipping_methods { amount { __typename ...PriceMoney } available carrier_code carrier_title error_message method_code method_title price_excl_tax { __typename ...PriceMoney } price_incl_tax { __typename ...PriceMoney } } } email items { __typename ...CartItem } total_quantity prices { subtotal_including_tax { __typename ...PriceMoney } grand_total { __typename ...PriceMoney } applied_taxes { amount { __typename ...PriceMoney } label } discounts { amount { __typename ...PriceMoney } label } bratarex { amount { __typename ...PriceMoney } label } } bratarex_available selected_payment_method { code title purchase_order_number } }"

        /**
         * Must match the operation name written inside OPERATION_DOCUMENT, which here is also
         * ApplyBrataRexToCartMutation.
         */
        const val OPERATION_NAME: String = "ApplyBrataRexToCartMutation"
    }
}
