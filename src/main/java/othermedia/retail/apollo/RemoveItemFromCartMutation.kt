package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.adapter.RemoveItemFromCartMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.RemoveItemFromCartMutation_VariablesAdapter
import othermedia.retail.apollo.fragment.ShoppingCart
import othermedia.retail.apollo.selections.RemoveItemFromCartMutationSelections

/**
 * Holds the two variables of the remove-item mutation. As a data class, two instances with the
 * same cart and item IDs compare equal. cartID is sent as the String! variable and cartItemUID as
 * the ID! variable, so neither may be null.
 */
data class RemoveItemFromCartMutation(
  val cartID: String,
  val cartItemUID: String,
) : Mutation<RemoveItemFromCartMutation.Data> {
  /**
   * Returns the fixed operation id from the companion object as it is, rather than deriving it
   * from the document at runtime.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Supplies the full query text, including every fragment that ShoppingCart pulls in, so the
   * ...ShoppingCart spread can be resolved.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Builds the root field named "data" on the Mutation schema type, using the selection tree from
   * RemoveItemFromCartMutationSelections. This tree has to agree with the fields the document asks
   * for, or the response cannot be read back into Data.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = othermedia.retail.apollo.type.Mutation.type
      )
      .selections(selections = RemoveItemFromCartMutationSelections.__root)
      .build()

  /**
   * Wraps the generated Data adapter with obj(), which reads the JSON object around the fields, so
   * parsing a response yields a Data instance.
   */
  override fun adapter(): Adapter<Data> = RemoveItemFromCartMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance to the generated variables adapter, so its cartID and cartItemUID
    // fields are written out as the operation's variables.
    RemoveItemFromCartMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * removeItemFromCart is nullable, so callers must handle a response in which that field comes
   * back null.
   */
  data class Data(
    val removeItemFromCart: RemoveItemFromCart?,
  ) : Mutation.Data

  /**
   * Unlike its parent field, cart is non-null: whenever removeItemFromCart is present, it carries
   * a cart.
   */
  data class RemoveItemFromCart(
    val cart: Cart,
  )

  /**
   * __typename is requested next to the fragment spread. The fragment's fields sit under the
   * shoppingCart property rather than being flattened into Cart.
   */
  data class Cart(
    val __typename: String,
    val shoppingCart: ShoppingCart,
  )

  companion object {
    const val OPERATION_ID: String = "b48af6c7741e5912abda62847c87ed9d83263b82116cfc6109322b48bfcd4a2a"

    /**
     * Declared as a getter rather than a const, so the string is produced on each access. The $
     * signs are escaped so that Kotlin does not read them as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RemoveItemFromCart(\$cartID: String!, \$cartItemUID: ID!) { removeItemFromCart(input: { cart_id: \$cartID cart_item_uid: \$cartItemUID } ) { cart { __typename ...ShoppingCart } } }  fragment Address on CartAddressInterface { firstname lastname company street city region { region_id code label } country { code label } postcode telephone }  fragment PriceMoney on Money { currency value }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment ImageSwatch on ImageSwatchData { thumbnail }  fragment Swatch on SwatchDataInterface { __typename value ...ImageSwatch }  fragment CartProduct on ProductInterface { __typename uid sku name stock_status thumbnail { __typename ...GalleryImage } ... on ConfigurableProduct { configurable_options { position uid values { uid default_label label use_default_value swatch_data { __typename ...Swatch } } } } }  fragment CartItemCustomizableOption on SelectedCustomizableOption { customizable_option_uid id label sort_order values { customizable_option_value_uid id label value } }  fragment CartItem on CartItemInterface { __typename uid product { __typename ...CartProduct } errors { code message } prices { price { __typename ...PriceMoney } price_including_tax { __typename ...PriceMoney } row_total { __typename ...PriceMoney } row_total_including_tax { __typename ...PriceMoney } discounts { amount { __typename ...PriceMoney } label } total_item_discount { __typename ...PriceMoney } } quantity ... on ConfigurableCartItem { customizable_options { __typename ...CartItemCustomizableOption } configurable_options { configurable_product_option_uid configurable_product_option_value_uid } configured_variant { __typename ...CartProduct } } ... on SimpleCartItem { customizable_options { __typename ...CartItemCustomizableOption } } }  fragment ShoppingCart on Cart { id applied_coupons { code } available_payment_methods { code title } billing_address { __typename ...Address } shipping_addresses { __typename ...Address pickup_location_code selected_shipping_method { amount { __typename ...PriceMoney } carrier_code carrier_title method_code method_title } available_shipping_methods { amount { __typename ...PriceMoney } available carrier_code carrier_title error_message method_code method_title price_excl_tax { __typename ...PriceMoney } price_incl_tax { __typename ...PriceMoney } } } email items { __typename ...CartItem } total_quantity prices { subtotal_including_tax { __typename ...PriceMoney } grand_total { __typename ...PriceMoney } applied_taxes { amount { __typename ...PriceMoney } label } discounts { amount { __typename ...PriceMoney } label } bratarex { amount { __typename ...PriceMoney } label } } bratarex_available selected_payment_method { code title purchase_order_number } }"

    /**
     * Must match the operation name written after the mutation keyword in the document.
     */
    const val OPERATION_NAME: String = "RemoveItemFromCart"
  }
}
