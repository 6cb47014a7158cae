/*
 * Describes the response of a paged, filterable and sortable product listing query. __root selects
 * products with four arguments bound to variables, and it nests __products, which selects
 * page_info, total_count, aggregations and items. Each of these object fields except total_count
 * defers to a shared fragment through its own list, which holds __typename plus that fragment. The
 * leaf lists are declared first because object properties initialize top to bottom, and __products
 * and __root read them during construction.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.fragment.selections.FilterSelections
import othermedia.retail.apollo.fragment.selections.PageInfoSelections
import othermedia.retail.apollo.fragment.selections.ProductSummarySelections
import othermedia.retail.apollo.type.Aggregation
import othermedia.retail.apollo.type.GraphQLInt
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.ProductInterface
import othermedia.retail.apollo.type.Products
import othermedia.retail.apollo.type.SearchResultPageInfo

public object CategoryProductsQuerySelections {
  private val __page_info: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchResultPageInfo",
      possibleTypes = listOf("SearchResultPageInfo")
    ).selections(PageInfoSelections.__root)
    .build()
  )

  private val __aggregations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Aggregation",
      possibleTypes = listOf("Aggregation")
    ).selections(FilterSelections.__root)
    .build()
  )

  /**
   * items is typed by ProductInterface, an interface, so possibleTypes lists the six concrete
   * product types. The fragment applies only when the returned __typename is one of them:
   * SimpleProduct matches, for example, while a type not in the list would not.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductInterface",
      possibleTypes = listOf("VirtualProduct", "SimpleProduct", "DownloadableProduct", "BundleProduct", "GroupedProduct", "ConfigurableProduct")
    ).selections(ProductSummarySelections.__root)
    .build()
  )

  /**
   * Every field here is nullable, including the lists and their elements, so a response may carry
   * null for the page info, the count or any single item.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "page_info",
      type = SearchResultPageInfo.type
    ).selections(__page_info)
    .build(),
    CompiledField.Builder(
      name = "total_count",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "aggregations",
      type = Aggregation.type.list()
    ).selections(__aggregations)
    .build(),
    CompiledField.Builder(
      name = "items",
      type = ProductInterface.type.list()
    ).selections(__items)
    .build()
  )

  /**
   * Only currentPage reads a variable with a different name, page. The filter, pageSize and sort
   * arguments read variables of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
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
        name = "sort",
        value = CompiledVariable("sort")
      ).build()
    )).selections(__products)
    .build()
  )
}
