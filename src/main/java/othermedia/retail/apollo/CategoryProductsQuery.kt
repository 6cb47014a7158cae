/*
 * Builds a GraphQL query for one page of a product listing, with optional filter and sort,
 * returning the total count, paging info, aggregation facets and product summaries. An instance
 * holds the query variables, and serializeVariables writes them as JSON through the generated
 * variables adapter. adapter() parses the response into the nested Data, Products, Item, Page_info
 * and Aggregation classes. Each of the last three pairs a __typename with generated fragment data.
 * The companion object supplies the fixed id, the document text and the name that the Query
 * interface methods return.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.adapter.CategoryProductsQuery_ResponseAdapter
import othermedia.retail.apollo.adapter.CategoryProductsQuery_VariablesAdapter
import othermedia.retail.apollo.fragment.Filter
import othermedia.retail.apollo.fragment.PageInfo
import othermedia.retail.apollo.fragment.ProductSummary
import othermedia.retail.apollo.selections.CategoryProductsQuerySelections
import othermedia.retail.apollo.type.ProductAttributeFilterInput
import othermedia.retail.apollo.type.ProductAttributeSortInput

/**
 * filter and sort default to Optional.Absent, so they are left out of the variables JSON unless
 * the caller sets them; page and pageSize are required, matching Int! in the document.
 */
public data class CategoryProductsQuery(
  public val filter: Optional<ProductAttributeFilterInput?> = Optional.Absent,
  public val page: Int,
  public val pageSize: Int,
  public val sort: Optional<ProductAttributeSortInput?> = Optional.Absent,
) : Query<CategoryProductsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter writes this instance's fields as the operation's variables
    // object.
    CategoryProductsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so that it reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = CategoryProductsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field, typed as the schema's Query type and carrying the generated
   * selection set for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Query.type
  ).selections(
    selections = CategoryProductsQuerySelections.__root
  ).build()

  /**
   * products is nullable, so a response whose products field is null still parses.
   */
  public data class Data(
    public val products: Products?,
  ) : Query.Data

  /**
   * Every field is nullable, and the lists may also contain null entries, so callers must handle
   * both a missing list and null elements.
   */
  public data class Products(
    public val page_info: Page_info?,
    public val total_count: `kotlin`.Int?,
    public val aggregations: List<Aggregation?>?,
    public val items: List<Item?>?,
  )

  public data class Item(
    public val __typename: String,
    public val productSummary: ProductSummary,
  )

  public data class Page_info(
    public val __typename: String,
    public val pageInfo: PageInfo,
  )

  public data class Aggregation(
    public val __typename: String,
    public val filter: Filter,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "4baa283bc2f079a4d12cd2426d5fe6c699eb5223cfa9582ba1189083d95ec8aa"

    /**
     * The text joins the operation with every fragment it uses, directly or through other
     * fragments. ${'$'} yields a literal dollar sign before each variable name, and the page
     * variable feeds the currentPage argument.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query CategoryProducts(${'$'}filter: ProductAttributeFilterInput, ${'$'}page: Int!, ${'$'}pageSize: Int!, ${'$'}sort: ProductAttributeSortInput) { products(filter: ${'$'}filter, pageSize: ${'$'}pageSize, currentPage: ${'$'}page, sort: ${'$'}sort) { page_info { __typename ...PageInfo } total_count aggregations { __typename ...Filter } items { __typename ...ProductSummary } } }  fragment PageInfo on SearchResultPageInfo { current_page page_size total_pages }  fragment FilterOption on AggregationOption { count label value }  fragment Filter on Aggregation { attribute_code count label options { __typename ...FilterOption } position }  fragment CategorySummary on CategoryTree { uid name description image level position }  fragment HTMLContent on ComplexTextValue { html }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment DiscountPricing on ProductDiscount { amount_off percent_off }  fragment PriceMoney on Money { currency value }  fragment Price on ProductPrice { discount { __typename ...DiscountPricing } final_price { __typename ...PriceMoney } regular_price { __typename ...PriceMoney } }  fragment ProductPricing on PriceRange { minimum_price { __typename ...Price } maximum_price { __typename ...Price } }  fragment ProductBanner on Banner { label image_url }  fragment ProductSummary on ProductInterface { uid sku name only_x_left_in_stock stock_status categories { __typename ...CategorySummary } meta_description description { __typename ...HTMLContent } thumbnail { __typename ...GalleryImage } price_range { __typename ...ProductPricing } banner { __typename ...ProductBanner } }"

    /**
     * Matches the operation name declared in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "CategoryProducts"
  }
}
