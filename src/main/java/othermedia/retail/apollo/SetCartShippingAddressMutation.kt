/*
 * Defines a GraphQL mutation that writes one shipping address onto a cart and reads the whole
 * updated cart back. The constructor fields are the operation's variables: serializeVariables
 * hands the instance to the variables adapter, which writes them as JSON. The server reply is
 * parsed by the response adapter into Data, then SetShippingAddressesOnCart, then Cart, whose cart
 * fields come from the ShoppingCart fragment. id, document and name simply return the companion
 * constants, so the query text and its identifier stay paired.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import othermedia.retail.apollo.adapter.SetCartShippingAddressMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.SetCartShippingAddressMutation_VariablesAdapter
import othermedia.retail.apollo.fragment.ShoppingCart
import othermedia.retail.apollo.selections.SetCartShippingAddressMutationSelections

/**
 * In the document, telephone is the only nullable variable. Absent lets the variables adapter omit
 * it, while Present(null) sends an explicit null. Each street becomes one element of the non-null
 * street list.
 */
data class SetCartShippingAddressMutation(
    val cartID: String,
    val firstName: String,
    val lastName: String,
    val streets: List<String>,
    val city: String,
    val postcode: String,
    val countryCode: String,
    val telephone: Optional<String?> = Optional.Absent,
) : Mutation<SetCartShippingAddressMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which reads this instance's properties, so renaming a
   * property must match that adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetCartShippingAddressMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so it reads a JSON object rather than a bare value.
   */
  override fun adapter(): Adapter<Data> =
      SetCartShippingAddressMutation_ResponseAdapter.Data.obj()

  /**
   * The selections come from a separate selections file and must mirror the fields in
   * OPERATION_DOCUMENT, or cached results will not line up with parsed ones.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", othermedia.retail.apollo.type.Mutation.type)
      .selections(SetCartShippingAddressMutationSelections.__root)
      .build()

  /**
   * The field is nullable, so callers must handle a reply in which the server sets no address
   * payload.
   */
  data class Data(
    val setShippingAddressesOnCart: SetShippingAddressesOnCart?,
  ) : Mutation.Data

  data class SetShippingAddressesOnCart(
    val cart: Cart,
  )

  /**
   * The document selects __typename alongside the ShoppingCart fragment, so the type name is
   * parsed here and the fragment's fields are held as one ShoppingCart value.
   */
  data class Cart(
    val __typename: String,
    val shoppingCart: ShoppingCart,
  )

  companion object {
    /**
     * Returned by id() and paired with the exact text of OPERATION_DOCUMENT, so editing that text
     * without updating this value leaves them inconsistent.
     */
    const val OPERATION_ID: String = "ebf6bccbc16cf4d08798cadbbf4f56887eadb649fba497698263035990a3ba08"

    /**
     * The mutation passes a single-element shipping_addresses array. The fragments after it are
     * all sent together, because ShoppingCart depends on Address, PriceMoney and CartItem, and
     * CartItem depends on CartProduct and CartItemCustomizableOption.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetCartShippingAddress(\$cartID: String!, \$firstName: String!, \$lastName: String!, \$streets: [String!]!, \$city: String!, \$postcode: String!, \$countryCode: String!, \$telephone: String) { setShippingAddressesOnCart(input: { cart_id: \$cartID shipping_addresses: [{ address: { firstname: \$firstName lastname: \$lastName street: \$streets city: \$city country_code: \$countryCode postcode: \$postcode telephone: \$telephone }  } ] } ) { cart { __typename ...ShoppingCart } } }  fragment Address on CartAddressInterface { firstname lastname company street city region { region_id code label } country { code label } postcode telephone }  fragment PriceMoney on Money { currency value }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment ImageSwatch on ImageSwatchData { thumbnail }  fragment Swatch on SwatchDataInterface { __typename value ...ImageSwatch }  fragment CartProduct on ProductInterface { __typename uid sku name stock_status thumbnail { __typename ...GalleryImage } ... on ConfigurableProduct { configurable_options { position uid values { uid default_label label use_default_value swatch_data { __typename ...Swatch } } } } }  fragment CartItemCustomizableOption on SelectedCustomizableOption { customizable_option_uid id label sort_order values { customizable_option_value_uid id label value } }  fragment CartItem on CartItemInterface { __typename uid product { __typename ...CartProduct } errors { code message } prices { price { __typename ...PriceMoney } price_including_tax { __typename ...PriceMoney } row_total { __typename ...PriceMoney } row_total_including_tax { __typename ...PriceMoney } discounts { amount { __typename ...PriceMoney } label } total_item_discount { __typename ...PriceMoney } } quantity ... on ConfigurableCartItem { customizable_options { __typename ...CartItemCustomizableOption } configurable_options { configurable_product_option_uid configurable_product_option_value_uid } configured_variant { __typename ...CartProduct } } ... on SimpleCartItem { customizable_options { __typename ...CartItemCustomizableOption } } }  fragment ShoppingCart on Cart { id applied_coupons { code } available_payment_methods { code title } billing_address { __typename ...Address } shipping_addresses { __typename ...Address pickup_location_code selected_shipping_method { amount { __typename ...PriceMoney } carrier_code carrier_title method_code method_title } available_shipping_methods { amount { __typename ...PriceMoney } available carrier_code carrier_title error_message method_code method_title price_excl_tax { __typename ...PriceMoney } price_incl_tax { __typename ...PriceMoney } } } email items { __typename ...CartItem } total_quantity prices { subtotal_including_tax { __typename ...PriceMoney } grand_total { __typename ...PriceMoney } applied_taxes { amount { __typename ...PriceMoney } label } discounts { amount { __typename ...PriceMoney } label } bratarex { amount { __typename ...PriceMoney } label } } bratarex_available selected_payment_method { code title purchase_order_number } }"

    /**
     * Must equal the name written after the mutation keyword in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "SetCartShippingAddress"
  }
}
