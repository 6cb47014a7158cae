package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import othermedia.retail.apollo.adapter.CategoryQuery_ResponseAdapter
import othermedia.retail.apollo.adapter.CategoryQuery_VariablesAdapter
import othermedia.retail.apollo.fragment.Category
import othermedia.retail.apollo.selections.CategoryQuerySelections
import othermedia.retail.apollo.type.ProductAttributeSortInput

// @generated
data class CategoryQuery(
  val categoryUID: String,
  val sort: Optional<ProductAttributeSortInput?> = Optional.Absent
) : Query<CategoryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Query.type
  )
      .selections(CategoryQuerySelections.__root)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CategoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = CategoryQuery_ResponseAdapter.Data.obj()

  data class CategoryList(
    val __typename: String,
    val category: Category
  )

  data class Data(
    val categoryList: List<CategoryList?>?
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "fa166cab131db5a45e71ceaa70cb0f91850735c3b2f35813c0e33e11b15110af"

    const val OPERATION_NAME: String = "Category"

    val OPERATION_DOCUMENT: String
      get() = "query Category(${'$'}categoryUID: String!, ${'$'}sort: ProductAttributeSortInput) { categoryList(filters: { category_uid: { eq: ${'$'}categoryUID }  } ) { __typename ...Category } }  fragment CategorySummary on CategoryTree { uid name description image level position }  fragment PageInfo on SearchResultPageInfo { current_page page_size total_pages }  fragment HTMLContent on ComplexTextValue { html }  fragment GalleryImage on MediaGalleryInterface { disabled label position url }  fragment DiscountPricing on ProductDiscount { amount_off percent_off }  fragment PriceMoney on Money { currency value }  fragment Price on ProductPrice { discount { __typename ...DiscountPricing } final_price { __typename ...PriceMoney } regular_price { __typename ...PriceMoney } }  fragment ProductPricing on PriceRange { minimum_price { __typename ...Price } maximum_price { __typename ...Price } }  fragment ProductBanner on Banner { label image_url }  fragment ProductSummary on ProductInterface { uid sku name only_x_left_in_stock stock_status categories { __typename ...CategorySummary } meta_description description { __typename ...HTMLContent } thumbnail { __typename ...GalleryImage } price_range { __typename ...ProductPricing } banner { __typename ...ProductBanner } }  fragment PromoCategory on CategoryTree { __typename ...CategorySummary display_inline promotional_text promotional_image products(pageSize: 10) { page_info { __typename ...PageInfo } total_count items { __typename ...ProductSummary } } }  fragment Category on CategoryTree { uid name meta_description image level position display_mode children { __typename ...PromoCategory } products(sort: ${'$'}sort) { page_info { __typename ...PageInfo } total_count items { __typename ...ProductSummary } } }"
  }
}
