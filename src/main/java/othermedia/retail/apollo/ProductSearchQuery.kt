/*
 * Describes a single product search operation for a GraphQL client and the typed shape of its
 * response. The query's fields are the variables, which the variables adapter writes to JSON. The
 * nested classes hold the parsed result: `Data`, then `Products`, then lists of `Item`,
 * `Aggregation` and `Page_info`, each of which wraps a shared fragment class. The companion object
 * supplies the identifier, name and query text returned by the overrides.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.adapter.ProductSearchQuery_ResponseAdapter
import othermedia.retail.apollo.adapter.ProductSearchQuery_VariablesAdapter
import othermedia.retail.apollo.fragment.Filter
import othermedia.retail.apollo.fragment.PageInfo
import othermedia.retail.apollo.fragment.ProductSummary
import othermedia.retail.apollo.selections.ProductSearchQuerySelections
import othermedia.retail.apollo.type.ProductAttributeFilterInput
import othermedia.retail.apollo.type.ProductAttributeSortInput

/**
 * Searches the products by phrase, with optional paging, filtering and sorting.
 */
data class ProductSearchQuery(
  /**
   * Search phrase.
   */
  val searchTerm: String,
  /**
   * Where to start returning the results
   */
  val page: Optional<Int?> = Optional.Absent,
  /**
   * Results per page value
   */
  val pageSize: Optional<Int?> = Optional.Absent,
  /**
   * Filtering attributes (see ProductAttributeFilterInput)
   */
  val filter: Optional<ProductAttributeFilterInput?> = Optional.Absent,
  /**
   * Sorting attributes (see ProductAttributeSortInput)
   */
  val sort: Optional<ProductAttributeSortInput?> = Optional.Absent
) : Query<ProductSearchQuery.Data> {
  /**
   * Returns the fixed hash string in the companion object; the query text does not recompute it,
   * so changing `OPERATION_DOCUMENT` leaves this value unchanged.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Roots the selection tree at a field named "data" of the schema's Query type, with the
   * generated selections describing the nested fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Query.type
  ).selections(ProductSearchQuerySelections.__root).build()

  /**
   * The `obj()` wrapper turns the object-level response adapter into an `Adapter` for the whole
   * `Data` value.
   */
  override fun adapter(): Adapter<ProductSearchQuery.Data> = ProductSearchQuery_ResponseAdapter.Data.obj()

  /**
   * Hands this instance to the variables adapter; under Apollo's `Optional` rules an `Absent`
   * variable is left out, while `Present(null)` is sent as an explicit null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      ProductSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Top of the parsed response; `products` is nullable, so callers must handle a null field.
   */
  data class Data(
    /**
     * This query retrieves information about a set of products
     */
    val products: Products?
  ) : Query.Data

  /**
   * Both lists and their elements are nullable, so an empty search may give null, an empty list or
   * null entries.
   */
  data class Products(
    /**
     * Contains pagination metadata.
     */
    val page_info: Page_info?,
    /**
     * The number of products returned.
     */
    val total_count: Int?,
    /**
     * An array of zero or more aggregations.
     */
    val aggregations: List<Aggregation?>?,
    /**
     * An array of products that match the specified search criteria.
     */
    val items: List<Item?>?
  )

  /**
   * The `__typename` and the fragment data both come from the same JSON object in the items list.
   */
  data class Item(
    val __typename: String,
    val productSummary: ProductSummary
  )

  data class Page_info(
    val __typename: String,
    val pageInfo: PageInfo
  )

  data class Aggregation(
    val __typename: String,
    val filter: Filter
  )

  companion object {
    /**
     * An opaque identifier, used as-is by `id()`.
     */
    const val OPERATION_ID: String =
        "68da3af70cdadd1fb4a2d3b12e6e0c81240dcbd3bc99bd3d50519ae62f122f6f"

    const val OPERATION_NAME: String = "ProductSearch"

    /**
     * A getter that returns a constant string expression; each `${'$'}` produces a literal dollar
     * sign for the GraphQL variables. The `page` variable is passed as the server's `currentPage`
     * argument. The text also carries every fragment that `ProductSummary`, `Filter` and
     * `PageInfo` reach, so any edit must stay in step with the selections and adapters.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ProductSearch(${'$'}searchTerm: String!, ${'$'}page: Int, ${'$'}pageSize: Int, ${'$'}filter: ProductAttributeFilterInput, ${'$'}sort: ProductAttributeSortInput) { products(search: ${'$'}searchTerm, pageSize: ${'$'}pageSize, currentPage: ${'$'}page, filter: ${'$'}filter, sort: ${'$'}sort) { page_info { __typename ...PageInfo } total_count aggregations { __typename ...Filter } items { __typename ...ProductSummary } } }  fragment PageInfo on SearchResultPageInfo { current_page page_size total_pages }  fragment FilterOption on AggregationOption { count label value }  fragment Filter on Aggregation { attribute_code count label options { __typename ...FilterOption } position }  fragment CategorySummary on CategoryTree { uid name description image level position }  fragment HTMLContent on ComplexTextValue { html }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment DiscountPricing on ProductDiscount { amount_off percent_off }  fragment PriceMoney on Money { currency value }  fragment Price on ProductPrice { discount { __typename ...DiscountPricing } final_price { __typename ...PriceMoney } regular_price { __typename ...PriceMoney } }  fragment ProductPricing on PriceRange { minimum_price { __typename ...Price } maximum_price { __typename ...Price } }  fragment ProductBanner on Banner { label image_url }  fragment ProductSummary on ProductInterface { uid sku name only_x_left_in_stock stock_status categories { __typename ...CategorySummary } meta_description description { __typename ...HTMLContent } thumbnail { __typename ...GalleryImage } price_range { __typename ...ProductPricing } banner { __typename ...ProductBanner } }"
  }
}
