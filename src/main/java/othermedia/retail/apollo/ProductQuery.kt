/*
 * Builds a GraphQL query that fetches one product's full details by exact sku, using the same
 * products filter and response nesting as the options-selection query. The only variable is sku,
 * which serializeVariables passes to the variables adapter. The adapter from adapter() reads the
 * response into Data, Products and Item. Each item's ProductDetails is built from shared fields
 * plus parts that are filled only when __typename is SimpleProduct or ConfigurableProduct.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.adapter.ProductQuery_ResponseAdapter
import othermedia.retail.apollo.adapter.ProductQuery_VariablesAdapter
import othermedia.retail.apollo.fragment.ProductDetails
import othermedia.retail.apollo.selections.ProductQuerySelections

// Query to fetch a full set of product details
// specific to a product type.
data class ProductQuery(
  val sku: String,
) : Query<ProductQuery.Data> {
  /**
   * Returns the fixed operation id from the companion object; name() and document() likewise
   * return constants, so every instance differs only in its sku.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root selections mirror the fragments in OPERATION_DOCUMENT in compiled form, so a change
   * to the document text needs a matching change to ProductQuerySelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Query.type
  )
  .selections(ProductQuerySelections.__root)
  .build()

  override fun adapter(): Adapter<Data> = ProductQuery_ResponseAdapter.Data.obj()

  /**
   * Writes only the sku variable, since it is the sole constructor property.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    const val OPERATION_ID: String = "3ef6929355f1559ee3c2c5b3c56f93088e05315f0fc960244db129e62d8c37f0"

    const val OPERATION_NAME: String = "Product"

    /**
     * Every option type has a field named value whose shape differs by type, and GraphQL does not
     * allow fields of the same name with conflicting shapes in one selection set. The document
     * therefore aliases value as fieldValue for area and field options, dropDownValue for
     * drop-down and radio options, and multipleValue for multiple and checkbox options. A
     * CustomizableRadioOption, for example, fills only dropDownValue. Variants carry only
     * attribute code and uid pairs plus the child product's sku and stock status.
     */
    val OPERATION_DOCUMENT: String
        get() =
            "query Product(${'$'}sku: String!) { products(filter: { sku: { eq: ${'$'}sku }  } ) { items { __typename ...ProductDetails } } }  fragment CategorySummary on CategoryTree { uid name description image level position }  fragment HTMLContent on ComplexTextValue { html }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment DiscountPricing on ProductDiscount { amount_off percent_off }  fragment PriceMoney on Money { currency value }  fragment Price on ProductPrice { discount { __typename ...DiscountPricing } final_price { __typename ...PriceMoney } regular_price { __typename ...PriceMoney } }  fragment ProductPricing on PriceRange { minimum_price { __typename ...Price } maximum_price { __typename ...Price } }  fragment ProductBanner on Banner { label image_url }  fragment CustomizableOption on CustomizableOptionInterface { __typename uid option_id required sort_order title ... on CustomizableAreaOption { fieldValue: value { uid max_characters price price_type sku } } ... on CustomizableFieldOption { fieldValue: value { uid max_characters price price_type sku } } ... on CustomizableDropDownOption { dropDownValue: value { uid option_type_id price price_type sku sort_order title } } ... on CustomizableRadioOption { dropDownValue: value { uid option_type_id price price_type sku sort_order title } } ... on CustomizableMultipleOption { multipleValue: value { uid option_type_id price price_type sku sort_order title } } ... on CustomizableCheckboxOption { multipleValue: value { uid option_type_id price price_type sku sort_order title } } }  fragment SimpleProductDetails on SimpleProduct { options { __typename ...CustomizableOption } }  fragment ImageSwatch on ImageSwatchData { thumbnail }  fragment Swatch on SwatchDataInterface { __typename value ...ImageSwatch }  fragment ConfigurableProductVariant on ConfigurableVariant { attributes { code uid } product { sku stock_status } }  fragment ConfigurableProductDetails on ConfigurableProduct { options { __typename ...CustomizableOption } configurable_options { attribute_code label position uid values { default_label label use_default_value uid swatch_data { __typename ...Swatch } } } variants { __typename ...ConfigurableProductVariant } }  fragment ProductDetails on ProductInterface { __typename uid sku id name only_x_left_in_stock stock_status categories { __typename ...CategorySummary } meta_description description { __typename ...HTMLContent } media_gallery { __typename ...GalleryImage } price_range { __typename ...ProductPricing } banner { __typename ...ProductBanner } ...SimpleProductDetails ...ConfigurableProductDetails }"
  }

  data class Data(
    val products: Products?,
  ) : Query.Data

  data class Products(
    val items: List<Item?>?,
  )

  /**
   * productDetails is non-null because its fragment targets ProductInterface, which every item
   * matches; check __typename before relying on the simple or configurable parts.
   */
  data class Item(
    val __typename: String,
    val productDetails: ProductDetails,
  )
}
