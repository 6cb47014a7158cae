/*
 * Sets the guest email on a cart and returns the whole cart as a ShoppingCart fragment, taking a
 * cart ID and an email as variables. The Apollo runtime writes both variables through
 * serializeVariables. adapter() then reads the reply into Data, then SetGuestEmailOnCart, then
 * Cart, whose shoppingCart holds the fragment's fields, and rootField() exposes the same selection
 * tree. Because the reply repeats the full cart, a caller can refresh its cart state from this
 * result without a separate query.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import othermedia.retail.apollo.adapter.SetCartGuestEmailMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.SetCartGuestEmailMutation_VariablesAdapter
import othermedia.retail.apollo.fragment.ShoppingCart
import othermedia.retail.apollo.selections.SetCartGuestEmailMutationSelections

/**
 * As with any data class, equality and hashCode depend on cartID and email only, and the document
 * declares both as String!, so neither may be null.
 */
data class SetCartGuestEmailMutation(
        val cartID: String,
        val email: String,
) : Mutation<SetCartGuestEmailMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Mutation.type
  )
      .selections(selections = SetCartGuestEmailMutationSelections.__root)
      .build()

  override fun adapter(): Adapter<Data> = SetCartGuestEmailMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      SetCartGuestEmailMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * setGuestEmailOnCart is nullable, so an error on that field yields null here instead of a cart.
   */
  data class Data(
          val setGuestEmailOnCart: SetGuestEmailOnCart?,
  ) : Mutation.Data

  data class SetGuestEmailOnCart(
          val cart: Cart,
  )

  /**
   * __typename is read beside the fragment data because ShoppingCart is spread on the Cart type.
   */
  data class Cart(
          val __typename: String,
          val shoppingCart: ShoppingCart,
  )

  companion object {
      const val OPERATION_ID: String =
      "d8748af9f64e7fbf9e7af31e2d474a39f98ee77d122217a3c52656e5a35d8c44"

    /**
     * This name differs from the class name but matches the operation name inside
     * OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "SetCartGuestEmail"

    /**
     * Every fragment that ShoppingCart spreads, directly or through CartItem, CartProduct, Swatch
     * and the rest, is defined in this one string, because a GraphQL document must define each
     * fragment it uses. Changing a selection here without also changing the selections and the
     * response adapter would leave parsing out of step with the fields the server sends.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetCartGuestEmail(\$cartID: String!, \$email: String!) { setGuestEmailOnCart(input: { cart_id: \$cartID email: \$email } ) { cart { __typename ...ShoppingCart } } }  fragment Address on CartAddressInterface { firstname lastname company street city region { region_id code label } country { code label } postcode telephone }  fragment PriceMoney on Money { currency value }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment ImageSwatch on ImageSwatchData { thumbnail }  fragment Swatch on SwatchDataInterface { __typename value ...ImageSwatch }  fragment CartProduct on ProductInterface { __typename uid sku name stock_status thumbnail { __typename ...GalleryImage } ... on ConfigurableProduct { configurable_options { position uid values { uid default_label label use_default_value swatch_data { __typename ...Swatch } } } } }  fragment CartItemCustomizableOption on SelectedCustomizableOption { customizable_option_uid id label sort_order values { customizable_option_value_uid id label value } }  fragment CartItem on CartItemInterface { __typename uid product { __typename ...CartProduct } errors { code message } prices { price { __typename ...PriceMoney } price_including_tax { __typename ...PriceMoney } row_total { __typename ...PriceMoney } row_total_including_tax { __typename ...PriceMoney } discounts { amount { __typename ...PriceMoney } label } total_item_discount { __typename ...PriceMoney } } quantity ... on ConfigurableCartItem { customizable_options { __typename ...CartItemCustomizableOption } configurable_options { configurable_product_option_uid configurable_product_option_value_uid } configured_variant { __typename ...CartProduct } } ... on SimpleCartItem { customizable_options { __typename ...CartItemCustomizableOption } } }  fragment ShoppingCart on Cart { id applied_coupons { code } available_payment_methods { code title } billing_address { __typename ...Address } shipping_addresses { __typename ...Address pickup_location_code selected_shipping_method { amount { __typename ...PriceMoney } carrier_code carrier_title method_code method_title } available_shipping_methods { amount { __typename ...PriceMoney } available carrier_code carrier_title error_message method_code method_title price_excl_tax { __typename ...PriceMoney } price_incl_tax { __typename ...PriceMoney } } } email items { __typename ...CartItem } total_quantity prices { subtotal_including_tax { __typename ...PriceMoney } grand_total { __typename ...PriceMoney } applied_taxes { amount { __typename ...PriceMoney } label } discounts { amount { __typename ...PriceMoney } label } bratarex { amount { __typename ...PriceMoney } label } } bratarex_available selected_payment_method { code title purchase_order_number } }"
  }
}
