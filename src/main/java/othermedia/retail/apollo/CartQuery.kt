/*
 * Describes a GraphQL query for Apollo Kotlin that fetches one cart by its ID. The client builds
 * the request from the document, name and ID, writes cartID through serializeVariables, and parses
 * the reply with adapter() into Data, whose cart holds the ShoppingCart fragment model.
 * rootField() supplies the field tree of the response. The fragment text in the document is the
 * same as in ApplyBrataRexToCartMutation, so both responses fill the same fragment type.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import othermedia.retail.apollo.adapter.CartQuery_ResponseAdapter
import othermedia.retail.apollo.adapter.CartQuery_VariablesAdapter
import othermedia.retail.apollo.fragment.ShoppingCart
import othermedia.retail.apollo.selections.CartQuerySelections

/**
 * Query that fetches the cart `cartID` with the same ShoppingCart fragment used by
 * ApplyBrataRexToCartMutation, so both results share one cart model.
 */
data class CartQuery(
    val cartID: String,
) : Query<CartQuery.Data> {
    /**
     * Returns the fixed OPERATION_ID for this query, the same value for every cartID.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The root field is typed as the schema's Query type rather than Mutation, and its selections
     * come from CartQuerySelections, which must list the same fields as the document.
     */
    override fun rootField(): CompiledField =
            CompiledField.Builder(
                            name = "data",
                            type = othermedia.retail.apollo.type.Query.type
                    )
                    .selections(CartQuerySelections.__root)
                    .build()

    /**
     * Reads Data from the JSON object of the reply through obj().
     */
    override fun adapter(): Adapter<Data> = CartQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
    ) {
        // Only cartID is written, as the $cartID variable that the document declares as String!;
        // this query has no other variable.
        CartQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Carries the cart field's __typename beside the ShoppingCart fragment data, matching the
     * selection { __typename ...ShoppingCart } in the document.
     */
    data class Cart(
            val __typename: String,
            val shoppingCart: ShoppingCart,
    )

    /**
     * cart is nullable, so a reply without a cart still parses and callers must check for null
     * before reading shoppingCart.
     */
    data class Data(val cart: Cart?) : Query.Data

    companion object {
        const val OPERATION_ID: String =
                "579d0b4de44b472f1c4eb57146831646bee91499cd92e9100c38f7e32ae59e91"

        /**
         * A getter returns the document text, where ${'$'} gives the dollar sign that GraphQL
         * variables need. The fragment definitions after the query are what let ...ShoppingCart
         * resolve on the server.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query Cart(${'$'}cartID: String!) { cart(cart_id: ${'$'}cartID) { __typename ...ShoppingCart } }  fragment Address on CartAddressInterface { firstname lastname company street city region { region_id code label } country { code label } postcode telephone }  fragment PriceMoney on Money { currency value }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment ImageSwatch on ImageSwatchData { thumbnail }  fragment Swatch on SwatchDataInterface { __typename value ...ImageSwatch }  fragment CartProduct on ProductInterface { __typename uid sku name stock_status thumbnail { __typename ...GalleryImage } ... on ConfigurableProduct { configurable_options { position uid values { uid default_label label use_default_value swatch_data { __typename ...Swatch } } } } }  fragment CartItemCustomizableOption on SelectedCustomizableOption { customizable_option_uid id label sort_order values { customizable_option_value_uid id label value } }  fragment CartItem on CartItemInterface { __typename uid product { __typename ...CartProduct } errors { code message } prices { price { __typename ...PriceMoney } price_including_tax { __typename ...PriceMoney } row_total { __typename ...PriceMoney } row_total_including_tax { __typename ...PriceMoney } discounts { amount { __typename ...PriceMoney } label } total_item_discount { __typename ...PriceMoney } } quantity ... on ConfigurableCartItem { customizable_options { __typename ...CartItemCustomizableOption } configurable_options { configurable_product_option_uid configurable_product_option_value_uid } configured_variant { __typename ...CartProduct } } ... on SimpleCartItem { customizable_options { __typename ...CartItemCustomizableOption } } }  fragment ShoppingCart on Cart { id applied_coupons { code } available_payment_methods { code title } billing_address { __typename ...Address } shipping_addresses { __typename ...Address pickup_location_code selected_shipping_method { amount { __typename ...PriceMoney } carrier_code carrier_title method_code method_title } available_shipping_methods { amount { __typename ...PriceMoney } available carrier_code carrier_title error_message method_code method_title price_excl_tax { __typename ...PriceMoney } price_incl_tax { __typename ...PriceMoney } } } email items { __typename ...CartItem } total_quantity prices { subtotal_including_tax { __typename ...PriceMoney } grand_total { __typename ...PriceMoney } applied_taxes { amount { __typename ...PriceMoney } label } discounts { amount { __typename ...PriceMoney } label } bratarex { amount { __typename ...PriceMoney } label } } bratarex_available selected_payment_method { code title purchase_order_number } }"

        /**
         * Unlike the class name, the operation is named Cart, matching query Cart in the document,
         * and this value and the name in the document must stay the same.
         */
        const val OPERATION_NAME: String = "Cart"
    }
}
