/*
 * Defines a GraphQL mutation that merges the cart with ID sourceCartId into the cart with ID
 * destinationCartId and returns the resulting cart as the ShoppingCart fragment. The two
 * constructor values become the operation's variables, which the generated variables adapter
 * writes in serializeVariables. The generated response adapter reads the reply into Data, then
 * MergeCarts, then ShoppingCart. id, document and name return the companion constants, and
 * rootField builds the compiled field tree from the generated selections.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.adapter.MergeCartsMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.MergeCartsMutation_VariablesAdapter
import othermedia.retail.apollo.fragment.ShoppingCart
import othermedia.retail.apollo.selections.MergeCartsMutationSelections

/**
 * Both IDs are non-null Strings, matching the String! variable types in the document. sourceCartId
 * is sent as source_cart_id and destinationCartId as destination_cart_id.
 */
data class MergeCartsMutation(
  val sourceCartId: String,
  val destinationCartId: String,
) : Mutation<MergeCartsMutation.Data> {
  /**
   * Returns the same constant identifier for every instance, whatever the variable values.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this whole instance to the generated variables adapter, which writes sourceCartId and
   * destinationCartId under the names used in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MergeCartsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so the mutation's response is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = MergeCartsMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the compiled field tree at a field named "data" of the schema's Mutation type, with
   * MergeCartsMutationSelections.__root as its children.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Mutation.type
  ).selections(MergeCartsMutationSelections.__root).build()

  /**
   * mergeCarts is non-null, so a reply lacking that field cannot be represented as Data.
   */
  data class Data(
    val mergeCarts: MergeCarts,
  ) : Mutation.Data

  /**
   * __typename is held because the document selects it next to the ...ShoppingCart spread.
   * shoppingCart carries the merged cart's fields from that fragment.
   */
  data class MergeCarts(
    val __typename: String,
    val shoppingCart: ShoppingCart,
  )

  companion object {
    const val OPERATION_ID: String =
        "e40a2bea55d3d7ab1816a14772b3fb3ddab521bb0a2f2d44be3cb4715ed8dfe3"

    /**
     * This is a getter rather than a const, so the string is rebuilt on each access. ${'$'} yields
     * the literal dollar sign of GraphQL variables inside a Kotlin string template. The text holds
     * the mutation plus every fragment reached from ShoppingCart.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation MergeCartsMutation(${'$'}sourceCartId: String!, ${'$'}destinationCartId: String!) { mergeCarts(source_cart_id: ${'$'}sourceCartId, destination_cart_id: ${'$'}destinationCartId) { __typename ...ShoppingCart } }  fragment Address on CartAddressInterface { firstname lastname company street city region { region_id code label } country { code label } postcode telephone }  fragment PriceMoney on Money { currency value }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment ImageSwatch on ImageSwatchData { thumbnail }  fragment Swatch on SwatchDataInterface { __typename value ...ImageSwatch }  fragment CartProduct on ProductInterface { __typename uid sku name stock_status thumbnail { __typename ...GalleryImage } ... on ConfigurableProduct { configurable_options { position uid values { uid default_label label use_default_value swatch_data { __typename ...Swatch } } } } }  fragment CartItemCustomizableOption on SelectedCustomizableOption { customizable_option_uid id label sort_order values { customizable_option_value_uid id label value } }  fragment CartItem on CartItemInterface { __typename uid product { __typename ...CartProduct } errors { code message } prices { price { __typename ...PriceMoney } price_including_tax { __typename ...PriceMoney } row_total { __typename ...PriceMoney } row_total_including_tax { __typename ...PriceMoney } discounts { amount { __typename ...PriceMoney } label } total_item_discount { __typename ...PriceMoney } } quantity ... on ConfigurableCartItem { customizable_options { __typename ...CartItemCustomizableOption } configurable_options { configurable_product_option_uid configurable_product_option_value_uid } configured_variant { __typename ...CartProduct } } ... on SimpleCartItem { customizable_options { __typename ...CartItemCustomizableOption } } }  fragment ShoppingCart on Cart { id applied_coupons { code } available_payment_methods { code title } billing_address { __typename ...Address } shipping_addresses { __typename ...Address pickup_location_code selected_shipping_method { amount { __typename ...PriceMoney } carrier_code carrier_title method_code method_title } available_shipping_methods { amount { __typename ...PriceMoney } available carrier_code carrier_title error_message method_code method_title price_excl_tax { __typename ...PriceMoney } price_incl_tax { __typename ...PriceMoney } } } email items { __typename ...CartItem } total_quantity prices { subtotal_including_tax { __typename ...PriceMoney } grand_total { __typename ...PriceMoney } applied_taxes { amount { __typename ...PriceMoney } label } discounts { amount { __typename ...PriceMoney } label } bratarex { amount { __typename ...PriceMoney } label } } bratarex_available selected_payment_method { code title purchase_order_number } }"

    /**
     * Returned by name(); it equals the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "MergeCartsMutation"
  }
}
