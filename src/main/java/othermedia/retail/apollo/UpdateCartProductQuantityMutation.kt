/*
 * Describes one GraphQL mutation that sets the quantity of a single cart item and returns the
 * updated cart. The three constructor values become the operation's variables through
 * serializeVariables and the variables adapter. The response is parsed by the adapter from
 * adapter() into Data, whose Cart holds __typename plus the fields chosen by the ShoppingCart
 * fragment. id(), name() and document() hand back the companion constants, and rootField() gives
 * the library the compiled selection tree rooted at the Mutation type.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.adapter.UpdateCartProductQuantityMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.UpdateCartProductQuantityMutation_VariablesAdapter
import othermedia.retail.apollo.fragment.ShoppingCart
import othermedia.retail.apollo.selections.UpdateCartProductQuantityMutationSelections

/**
 * Each property maps to one variable in OPERATION_DOCUMENT: cartItemUID to ID!, cartID to String!
 * and quantity to Float!, which is why quantity is a Double; for example quantity = 2.0 sets that
 * cart item to 2.0 in cart cartID.
 */
data class UpdateCartProductQuantityMutation(
  val cartItemUID: String,
  val cartID: String,
  val quantity: Double
) : Mutation<UpdateCartProductQuantityMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      UpdateCartProductQuantityMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so the wrapper reads and writes the surrounding JSON object
   * braces, while the inner adapter handles only the fields.
   */
  public override fun adapter(): Adapter<Data> = UpdateCartProductQuantityMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation type, and its selections
   * come from the compiled __root list that mirrors the selection set in OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = othermedia.retail.apollo.type.Mutation.type)
      .selections(selections = UpdateCartProductQuantityMutationSelections.__root)
      .build()

  /**
   * __typename is read from the JSON, and shoppingCart holds the fields selected by the
   * ...ShoppingCart spread on that same cart object rather than on a nested one.
   */
  data class Cart(
    public val __typename: String,
    public val shoppingCart: ShoppingCart
  )

  data class UpdateCartItems(
    public val cart: Cart
  )

  /**
   * updateCartItems is nullable, so a response whose updateCartItems is null still yields a Data,
   * and callers must check it before reaching the cart.
   */
  data class Data(
    public val updateCartItems: UpdateCartItems?
  ) : Mutation.Data

  companion object {
    /**
     * Identifier returned by id() for this operation.
     */
    public const val OPERATION_ID: String = "d52fe8826cbbb871ea2ff7c25cebaa11b0503782fe759f6f09ec5a20c545a088"

    /**
     * Each ${'$'} template inserts a literal dollar sign, so the text sent reads $cartItemUID,
     * $cartID and $quantity. Every fragment reached from ShoppingCart is defined in the same
     * string because a GraphQL document must define each fragment it spreads.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation UpdateCartProductQuantity(${'$'}cartItemUID: ID!, ${'$'}cartID: String!, ${'$'}quantity: Float!) { updateCartItems(input: { cart_id: ${'$'}cartID cart_items: [{ cart_item_uid: ${'$'}cartItemUID quantity: ${'$'}quantity } ] } ) { cart { __typename ...ShoppingCart } } }  fragment Address on CartAddressInterface { firstname lastname company street city region { region_id code label } country { code label } postcode telephone }  fragment PriceMoney on Money { currency value }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment ImageSwatch on ImageSwatchData { thumbnail }  fragment Swatch on SwatchDataInterface { __typename value ...ImageSwatch }  fragment CartProduct on ProductInterface { __typename uid sku name stock_status thumbnail { __typename ...GalleryImage } ... on ConfigurableProduct { configurable_options { position uid values { uid default_label label use_default_value swatch_data { __typename ...Swatch } } } } }  fragment CartItemCustomizableOption on SelectedCustomizableOption { customizable_option_uid id label sort_order values { customizable_option_value_uid id label value } }  fragment CartItem on CartItemInterface { __typename uid product { __typename ...CartProduct } errors { code message } prices { price { __typename ...PriceMoney } price_including_tax { __typename ...PriceMoney } row_total { __typename ...PriceMoney } row_total_including_tax { __typename ...PriceMoney } discounts { amount { __typename ...PriceMoney } label } total_item_discount { __typename ...PriceMoney } } quantity ... on ConfigurableCartItem { customizable_options { __typename ...CartItemCustomizableOption } configurable_options { configurable_product_option_uid configurable_product_option_value_uid } configured_variant { __typename ...CartProduct } } ... on SimpleCartItem { customizable_options { __typename ...CartItemCustomizableOption } } }  fragment ShoppingCart on Cart { id applied_coupons { code } available_payment_methods { code title } billing_address { __typename ...Address } shipping_addresses { __typename ...Address pickup_location_code selected_shipping_method { amount { __typename ...PriceMoney } carrier_code carrier_title method_code method_title } available_shipping_methods { amount { __typename ...PriceMoney } available carrier_code carrier_title error_message method_code method_title price_excl_tax { __typename ...PriceMoney } price_incl_tax { __typename ...PriceMoney } } } email items { __typename ...CartItem } total_quantity prices { subtotal_including_tax { __typename ...PriceMoney } grand_total { __typename ...PriceMoney } applied_taxes { amount { __typename ...PriceMoney } label } discounts { amount { __typename ...PriceMoney } label } bratarex { amount { __typename ...PriceMoney } label } } bratarex_available selected_payment_method { code title purchase_order_number } }"

    public const val OPERATION_NAME: String = "UpdateCartProductQuantity"
  }
}
