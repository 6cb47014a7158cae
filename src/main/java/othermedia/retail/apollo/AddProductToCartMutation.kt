/*
 * Defines a GraphQL mutation for the Apollo Kotlin runtime that adds one SKU to a cart and returns
 * the updated cart and any user errors. The constructor properties are the operation's variables.
 * serializeVariables hands them to a generated variables adapter, and adapter() parses the
 * response into the nested Data classes. rootField() exposes the compiled selection set, and the
 * companion holds the operation's id, document text and name.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.adapter.AddProductToCartMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.AddProductToCartMutation_VariablesAdapter
import othermedia.retail.apollo.fragment.ShoppingCart
import othermedia.retail.apollo.selections.AddProductToCartMutationSelections
import othermedia.retail.apollo.type.CartUserInputErrorType
import othermedia.retail.apollo.type.EnteredOptionInput

/**
 * Each property maps to a variable of the same name in OPERATION_DOCUMENT. enteredOptions defaults
 * to Optional.Absent, so the variable is left out unless the caller supplies Optional.Present.
 * quantity is a Double because the variable is declared as a GraphQL Float!.
 */
data class AddProductToCartMutation(
  val sku: String,
  val selectedOptions: List<String>,
  val enteredOptions: Optional<List<EnteredOptionInput?>?> = Optional.Absent,
  val cartID: String,
  val quantity: Double,
) : Mutation<AddProductToCartMutation.Data> {
  /**
   * The id is paired with OPERATION_DOCUMENT, so editing the document text without updating
   * OPERATION_ID leaves the two out of step.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes this instance's fields as JSON, and customScalarAdapters is
    // passed through for any custom scalar values.
    AddProductToCartMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so the response object is read as a JSON object.
   */
  override fun adapter(): Adapter<AddProductToCartMutation.Data> =
      AddProductToCartMutation_ResponseAdapter.Data.obj()

  /**
   * The schema's Mutation type is fully qualified here because the imported Mutation name refers
   * to Apollo's operation interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Mutation.type
  ).selections(AddProductToCartMutationSelections.__root).build()

  /**
   * addProductsToCart is nullable, so a response without that field still parses, and callers must
   * handle null.
   */
  data class Data(
    val addProductsToCart: AddProductsToCart?,
  ) : Mutation.Data

  /**
   * cart is non-null, but each entry in user_errors may be null and must be checked before its
   * code or message is read.
   */
  data class AddProductsToCart(
    val cart: Cart,
    val user_errors: List<User_error?>,
  )

  data class User_error(
    val code: CartUserInputErrorType,
    val message: String,
  )

  /**
   * __typename is kept next to the fragment data because the document requests it alongside
   * ...ShoppingCart.
   */
  data class Cart(
    val __typename: String,
    val shoppingCart: ShoppingCart,
  )

  companion object {
    const val OPERATION_ID: String =
        "cf2976546e66ba08090e58e31f9dd73ffe20be32d2d3e36720f96871d17110db"

    /**
     * ${'$'} produces a literal dollar sign, so $sku and the other variables reach the server as
     * text instead of Kotlin interpolation. The string also holds every fragment that ShoppingCart
     * pulls in, directly or through other fragments.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddProductToCartMutation(${'$'}sku: String!, ${'$'}selectedOptions: [ID]!, ${'$'}enteredOptions: [EnteredOptionInput], ${'$'}cartID: String!, ${'$'}quantity: Float!) { addProductsToCart(cartId: ${'$'}cartID, cartItems: [{ sku: ${'$'}sku selected_options: ${'$'}selectedOptions entered_options: ${'$'}enteredOptions quantity: ${'$'}quantity } ]) { cart { __typename ...ShoppingCart } user_errors { code message } } }  fragment Address on CartAddressInterface { firstname lastname company street city region { region_id code label } country { code label } postcode telephone }  fragment PriceMoney on Money { currency value }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment ImageSwatch on ImageSwatchData { thumbnail }  fragment Swatch on SwatchDataInterface { __typename value ...ImageSwatch }  fragment CartProduct on ProductInterface { __typename uid sku name stock_status thumbnail { __typename ...GalleryImage } ... on ConfigurableProduct { configurable_options { position uid values { uid default_label label use_default_value swatch_data { __typename ...Swatch } } } } }  fragment CartItemCustomizableOption on SelectedCustomizableOption { customizable_option_uid id label sort_order values { customizable_option_value_uid id label value } }  fragment CartItem on CartItemInterface { __typename uid product { __typename ...CartProduct } errors { code message } prices { price { __typename ...PriceMoney } price_including_tax { __typename ...PriceMoney } row_total { __typename ...PriceMoney } row_total_including_tax { __typename ...PriceMoney } discounts { amount { __typename ...PriceMoney } label } total_item_discount { __typename ...PriceMoney } } quantity ... on ConfigurableCartItem { customizable_options { __typename ...CartItemCustomizableOption } configurable_options { configurable_product_option_uid configurable_product_option_value_uid } configured_variant { __typename ...CartProduct } } ... on SimpleCartItem { customizable_options { __typename ...CartItemCustomizableOption } } }  fragment ShoppingCart on Cart { id applied_coupons { code } available_payment_methods { code title } billing_address { __typename ...Address } shipping_addresses { __typename ...Address pickup_location_code selected_shipping_method { amount { __typename ...PriceMoney } carrier_code carrier_title method_code method_title } available_shipping_methods { amount { __typename ...PriceMoney } available carrier_code carrier_title error_message method_code method_title price_excl_tax { __typename ...PriceMoney } price_incl_tax { __typename ...PriceMoney } } } email items { __typename ...CartItem } total_quantity prices { subtotal_including_tax { __typename ...PriceMoney } grand_total { __typename ...PriceMoney } applied_taxes { amount { __typename ...PriceMoney } label } discounts { amount { __typename ...PriceMoney } label } bratarex { amount { __typename ...PriceMoney } label } } bratarex_available selected_payment_method { code title purchase_order_number } }"

    /**
     * This value matches the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "AddProductToCartMutation"
  }
}
