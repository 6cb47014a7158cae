/*
 * Describes one GraphQL mutation that sets a cart's billing address through Apollo Kotlin. Apollo
 * calls serializeVariables to write the eight constructor values as JSON variables and sends them
 * with the operation text or its id. It then decodes the reply through adapter() into Data, then
 * SetBillingAddressOnCart, then Cart, whose ShoppingCart fragment carries the updated cart.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.adapter.SetCartBillingAddressMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.SetCartBillingAddressMutation_VariablesAdapter
import othermedia.retail.apollo.fragment.ShoppingCart
import othermedia.retail.apollo.selections.SetCartBillingAddressMutationSelections

/**
 * Each constructor property fills the matching variable in OPERATION_DOCUMENT. streets becomes a
 * non-null list of non-null strings, and all the other values are required strings.
 */
data class SetCartBillingAddressMutation(
  val cartID: String,
  val firstName: String,
  val lastName: String,
  val streets: List<String>,
  val city: String,
  val postcode: String,
  val countryCode: String,
  val telephone: String
) : Mutation<SetCartBillingAddressMutation.Data> {
  /**
   * Apollo can send this constant instead of the full document when it identifies operations by
   * id, so the constant must stay paired with the text in OPERATION_DOCUMENT.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables by passing this whole instance to the variables adapter, which reads its
   * properties.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    SetCartBillingAddressMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so it reads a JSON object and builds Data from it.
   */
  override fun adapter(): Adapter<Data> = SetCartBillingAddressMutation_ResponseAdapter.Data.obj()

  /**
   * The schema's Mutation type is written with its full package name because the simple name
   * Mutation already refers to Apollo's interface imported above. The root field and its generated
   * selections let Apollo walk the response, for example when normalising it into a cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = othermedia.retail.apollo.type.Mutation.type
  )
      .selections(SetCartBillingAddressMutationSelections.__root)
      .build()

  /**
   * setBillingAddressOnCart is nullable because the server may answer null for that field, so
   * callers must handle a missing result.
   */
  data class Data(
    val setBillingAddressOnCart: SetBillingAddressOnCart?
  ) : Mutation.Data

  data class SetBillingAddressOnCart(
    val cart: Cart
  )

  /**
   * Matches cart { __typename ...ShoppingCart } in the document, with the fragment's fields held
   * in shoppingCart.
   */
  data class Cart(
    val __typename: String,
    val shoppingCart: ShoppingCart
  )

  companion object {
    const val OPERATION_ID: String =
        "2205f44078bb7f82bf28022cc52c8f6ea6334814852a3e5dcb98f352de153c3e"

    /**
     * The text is rebuilt on each read. ${'$'} puts a literal dollar sign into the raw string,
     * where a bare $ would start a Kotlin template, and trimMargin removes the leading | margin.
     * Every fragment that ShoppingCart uses, directly or nested, is included. same_as_shipping is
     * fixed at false, so this operation always sends a separate billing address.
     */
    val OPERATION_DOCUMENT: String
      get() = """
        |mutation SetCartBillingAddress(${'$'}cartID: String!, ${'$'}firstName: String!, ${'$'}lastName: String!, ${'$'}streets: [String!]!, ${'$'}city: String!, ${'$'}postcode: String!, ${'$'}countryCode: String!, ${'$'}telephone: String!) { setBillingAddressOnCart(input: { cart_id: ${'$'}cartID billing_address: { address: { firstname: ${'$'}firstName lastname: ${'$'}lastName street: ${'$'}streets city: ${'$'}city country_code: ${'$'}countryCode postcode: ${'$'}postcode telephone: ${'$'}telephone }  same_as_shipping: false }  } ) { cart { __typename ...ShoppingCart } } }  fragment Address on CartAddressInterface { firstname lastname company street city region { region_id code label } country { code label } postcode telephone }  fragment PriceMoney on Money { currency value }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment ImageSwatch on ImageSwatchData { thumbnail }  fragment Swatch on SwatchDataInterface { __typename value ...ImageSwatch }  fragment CartProduct on ProductInterface { __typename uid sku name stock_status thumbnail { __typename ...GalleryImage } ... on ConfigurableProduct { configurable_options { position uid values { uid default_label label use_default_value swatch_data { __typename ...Swatch } } } } }  fragment CartItemCustomizableOption on SelectedCustomizableOption { customizable_option_uid id label sort_order values { customizable_option_value_uid id label value } }  fragment CartItem on CartItemInterface { __typename uid product { __typename ...CartProduct } errors { code message } prices { price { __typename ...PriceMoney } price_including_tax { __typename ...PriceMoney } row_total { __typename ...PriceMoney } row_total_including_tax { __typename ...PriceMoney } discounts { amount { __typename ...PriceMoney } label } total_item_discount { __typename ...PriceMoney } } quantity ... on ConfigurableCartItem { customizable_options { __typename ...CartItemCustomizableOption } configurable_options { configurable_product_option_uid configurable_product_option_value_uid } configured_variant { __typename ...CartProduct } } ... on SimpleCartItem { customizable_options { __typename ...CartItemCustomizableOption } } }  fragment ShoppingCart on Cart { id applied_coupons { code } available_payment_methods { code title } billing_address { __typename ...Address } shipping_addresses { __typename ...Address pickup_location_code selected_shipping_method { amount { __typename ...PriceMoney } carrier_code carrier_title method_code method_title } available_shipping_methods { amount { __typename ...PriceMoney } available carrier_code carrier_title error_message method_code method_title price_excl_tax { __typename ...PriceMoney } price_incl_tax { __typename ...PriceMoney } } } email items { __typename ...CartItem } total_quantity prices { subtotal_including_tax { __typename ...PriceMoney } grand_total { __typename ...PriceMoney } applied_taxes { amount { __typename ...PriceMoney } label } discounts { amount { __typename ...PriceMoney } label } bratarex { amount { __typename ...PriceMoney } label } } bratarex_available selected_payment_method { code title purchase_order_number } }
        """.trimMargin()

    /**
     * Must equal the operation name written after the mutation keyword in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "SetCartBillingAddress"
  }
}
