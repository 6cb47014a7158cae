/*
 * Builds a GraphQL query that looks up products by exact sku and, for configurable products,
 * resolves the variant and media gallery for a chosen set of option value uids. The two
 * constructor properties are the query variables: serializeVariables hands this object to the
 * variables adapter, which writes them next to the text from document(). The response is read by
 * the adapter from adapter() into the nested Data, Products and Item classes, any level of which
 * may be null. rootField gives the same selection set in compiled form, so it must stay in step
 * with OPERATION_DOCUMENT.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.adapter.ProductOptionsSelectionQuery_ResponseAdapter
import othermedia.retail.apollo.adapter.ProductOptionsSelectionQuery_VariablesAdapter
import othermedia.retail.apollo.fragment.ProductOptionsSelection
import othermedia.retail.apollo.selections.ProductOptionsSelectionQuerySelections

/**
 * sku goes into an eq filter, so only products with exactly that sku come back;
 * selectedOptionsUIDs is sent as configurableOptionValueUids and is declared [ID!]! in the
 * operation, so neither the list nor its entries may be null.
 */
data class ProductOptionsSelectionQuery(
  val sku: String,
  val selectedOptionsUIDs: List<String>,
) : Query<ProductOptionsSelectionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Query.type
  )
  .selections(ProductOptionsSelectionQuerySelections.__root)
  .build()

  override fun adapter(): Adapter<Data> = ProductOptionsSelectionQuery_ResponseAdapter.Data.obj()

  /**
   * Writes this instance's sku and selectedOptionsUIDs as the JSON variables object for the
   * request.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductOptionsSelectionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    const val OPERATION_ID: String = "1645e7d726dbdbe6412de65d98cd3025c1de23a1510d48b5ac7fa00008fb4c61"

    const val OPERATION_NAME: String = "ProductOptionsSelection"

    /**
     * The getter builds the string again on each access, and each ${'$'} yields a literal dollar
     * sign so that $sku and $selectedOptionsUIDs stay GraphQL variables instead of Kotlin
     * templates.
     */
    val OPERATION_DOCUMENT: String
        get() =
            "query ProductOptionsSelection(${'$'}sku: String!, ${'$'}selectedOptionsUIDs: [ID!]!) { products(filter: { sku: { eq: ${'$'}sku }  } ) { items { __typename ...ProductOptionsSelection } } }  fragment CategorySummary on CategoryTree { uid name description image level position }  fragment HTMLContent on ComplexTextValue { html }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment DiscountPricing on ProductDiscount { amount_off percent_off }  fragment PriceMoney on Money { currency value }  fragment Price on ProductPrice { discount { __typename ...DiscountPricing } final_price { __typename ...PriceMoney } regular_price { __typename ...PriceMoney } }  fragment ProductPricing on PriceRange { minimum_price { __typename ...Price } maximum_price { __typename ...Price } }  fragment ProductBanner on Banner { label image_url }  fragment ProductSummary on ProductInterface { uid sku name only_x_left_in_stock stock_status categories { __typename ...CategorySummary } meta_description description { __typename ...HTMLContent } thumbnail { __typename ...GalleryImage } price_range { __typename ...ProductPricing } banner { __typename ...ProductBanner } }  fragment ProductOptionsSelection on ConfigurableProduct { uid sku configurable_product_options_selection(configurableOptionValueUids: ${'$'}selectedOptionsUIDs) { variant { __typename ...ProductSummary } media_gallery { __typename ...GalleryImage } } }"
  }

  data class Data(
    val products: Products?,
  ) : Query.Data

  /**
   * Both the list and its entries are nullable, so callers must handle a missing list and null
   * items as well as an empty result for an unknown sku.
   */
  data class Products(
    val items: List<Item?>?,
  )

  /**
   * The ProductOptionsSelection fragment applies only on ConfigurableProduct, so for any other
   * __typename, such as SimpleProduct, this field is null.
   */
  data class Item(
    val __typename: String,
    val productOptionsSelection: ProductOptionsSelection?,
  )
}
