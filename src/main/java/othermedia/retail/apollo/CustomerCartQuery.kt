/*
 * Defines a GraphQL query that takes no arguments and fetches the customer's cart, with the cart's
 * fields supplied by the ShoppingCart fragment. The Apollo runtime reads id, name and document to
 * build the request, and serializeVariables has nothing to write. It parses the response JSON
 * through adapter() into Data, which holds a CustomerCart. rootField ties the schema's Query type
 * to the selection tree for the response. The query carries no state, so all instances are
 * interchangeable, and equals and hashCode compare only the runtime class.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.adapter.CustomerCartQuery_ResponseAdapter
import othermedia.retail.apollo.fragment.ShoppingCart
import othermedia.retail.apollo.selections.CustomerCartQuerySelections

class CustomerCartQuery : Query<CustomerCartQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The body is empty because the operation declares no variables, so the writer is left
   * untouched.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * obj() wraps the field adapter so that it reads and writes Data as a whole JSON object.
   */
  public override fun adapter(): Adapter<Data> = CustomerCartQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type, and it carries the
   * selection tree from CustomerCartQuerySelections.
   */
  public override fun rootField(): CompiledField {
      return CompiledField.Builder("data", othermedia.retail.apollo.type.Query.type)
          .selections(CustomerCartQuerySelections.__root).build()
      }

  /**
   * Equality needs no field comparison because there are no fields: same instance or same runtime
   * class gives true, and null or any other class gives false.
   */
  public override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    if (o == null || this::class != o::class) {
      return false
    }
    return true
  }

  /**
   * Hashing the class keeps hashCode consistent with equals, since every equal instance has the
   * same class.
   */
  public override fun hashCode(): Int = this::class.hashCode()

  public data class Data(
    public val customerCart: CustomerCart,
  ) : Query.Data

  /**
   * __typename records the concrete server type of customerCart, and shoppingCart holds the fields
   * selected by the ShoppingCart fragment spread.
   */
  public data class CustomerCart(
    public val __typename: String,
    public val shoppingCart: ShoppingCart,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "d5b6bbf4f26de11172dc3fc2ac4149d9d5332306aba7e8c074b302462cb3dafb"

    public const val OPERATION_NAME: String = "CustomerCartQuery"

    /**
     * This is a getter returning a literal rather than a const. The text appends every fragment
     * that the query spreads, directly or through other fragments, because the server needs all of
     * those definitions in the one document.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query CustomerCartQuery { customerCart { __typename ...ShoppingCart } }  fragment Address on CartAddressInterface { firstname lastname company street city region { region_id code label } country { code label } postcode telephone }  fragment PriceMoney on Money { currency value }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment ImageSwatch on ImageSwatchData { thumbnail }  fragment Swatch on SwatchDataInterface { __typename value ...ImageSwatch }  fragment CartProduct on ProductInterface { __typename uid sku name stock_status thumbnail { __typename ...GalleryImage } ... on ConfigurableProduct { configurable_options { position uid values { uid default_label label use_default_value swatch_data { __typename ...Swatch } } } } }  fragment CartItemCustomizableOption on SelectedCustomizableOption { customizable_option_uid id label sort_order values { customizable_option_value_uid id label value } }  fragment CartItem on CartItemInterface { __typename uid product { __typename ...CartProduct } errors { code message } prices { price { __typename ...PriceMoney } price_including_tax { __typename ...PriceMoney } row_total { __typename ...PriceMoney } row_total_including_tax { __typename ...PriceMoney } discounts { amount { __typename ...PriceMoney } label } total_item_discount { __typename ...PriceMoney } } quantity ... on ConfigurableCartItem { customizable_options { __typename ...CartItemCustomizableOption } configurable_options { configurable_product_option_uid configurable_product_option_value_uid } configured_variant { __typename ...CartProduct } } ... on SimpleCartItem { customizable_options { __typename ...CartItemCustomizableOption } } }  fragment ShoppingCart on Cart { id applied_coupons { code } available_payment_methods { code title } billing_address { __typename ...Address } shipping_addresses { __typename ...Address pickup_location_code selected_shipping_method { amount { __typename ...PriceMoney } carrier_code carrier_title method_code method_title } available_shipping_methods { amount { __typename ...PriceMoney } available carrier_code carrier_title error_message method_code method_title price_excl_tax { __typename ...PriceMoney } price_incl_tax { __typename ...PriceMoney } } } email items { __typename ...CartItem } total_quantity prices { subtotal_including_tax { __typename ...PriceMoney } grand_total { __typename ...PriceMoney } applied_taxes { amount { __typename ...PriceMoney } label } discounts { amount { __typename ...PriceMoney } label } bratarex { amount { __typename ...PriceMoney } label } } bratarex_available selected_payment_method { code title purchase_order_number } }"
  }
}
