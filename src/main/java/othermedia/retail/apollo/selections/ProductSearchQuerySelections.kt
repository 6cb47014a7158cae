/*
 * Describes the product search query. Five arguments, each bound to a variable, drive paging,
 * filtering, search text and sorting. The response is split into page info, a total count, filter
 * aggregations and product items. Three of these sections hand their fields to shared fragments
 * (PageInfoSelections, FilterSelections, ProductSummarySelections), each guarded by a non-null
 * __typename. The private lists are declared ahead of __products and __root because object
 * properties are set in declaration order.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import othermedia.retail.apollo.fragment.selections.FilterSelections
import othermedia.retail.apollo.fragment.selections.PageInfoSelections
import othermedia.retail.apollo.fragment.selections.ProductSummarySelections
import othermedia.retail.apollo.type.Aggregation
import othermedia.retail.apollo.type.GraphQLInt
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.ProductInterface
import othermedia.retail.apollo.type.Products
import othermedia.retail.apollo.type.SearchResultPageInfo

object ProductSearchQuerySelections {
  /**
   * page_info matches only SearchResultPageInfo, and its fields, as with the other fragment lists
   * here, come entirely from the shared fragment.
   */
  private val __page_info: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchResultPageInfo",
      possibleTypes = listOf("SearchResultPageInfo")
    ).selections(
      selections = PageInfoSelections.__root
    ).build()
  )

  /**
   * Each aggregation element is read through FilterSelections after its __typename is matched
   * against the single Aggregation type.
   */
  private val __aggregations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Aggregation",
      possibleTypes = listOf("Aggregation")
    ).selections(
      selections = FilterSelections.__root
    ).build()
  )

  /**
   * Items use the summary fragment rather than the details fragment, but list the same six
   * concrete product types as possible matches.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductInterface",
      possibleTypes = listOf("VirtualProduct", "SimpleProduct", "DownloadableProduct", "BundleProduct", "GroupedProduct", "ConfigurableProduct")
    ).selections(
      selections = ProductSummarySelections.__root
    ).build()
  )

  /**
   * total_count is the only scalar field here; the other three delegate to the lists above.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "page_info",
      type = SearchResultPageInfo.type
    ).selections(__page_info).build(),
    CompiledField.Builder(
      name = "total_count",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "aggregations",
      type = CompiledListType(Aggregation.type)
    ).selections(__aggregations).build(),
    CompiledField.Builder(
      name = "items",
      type = CompiledListType(ProductInterface.type)
    ).selections(__items).build()
  )

  /**
   * Some variable names differ from argument names: page feeds currentPage and searchTerm feeds
   * search, while filter, pageSize and sort share their names.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "products",
      type = Products.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "currentPage",
        value = CompiledVariable("page")
      ).build(),
      CompiledArgument.Builder(
        name = "filter",
        value = CompiledVariable("filter")
      ).build(),
      CompiledArgument.Builder(
        name = "pageSize",
        value = CompiledVariable("pageSize")
      ).build(),
      CompiledArgument.Builder(
        name = "search",
        value = CompiledVariable("searchTerm")
      ).build(),
      CompiledArgument.Builder(
        name = "sort",
        value = CompiledVariable("sort")
      ).build()
    )).selections(__products).build()
  )
}
