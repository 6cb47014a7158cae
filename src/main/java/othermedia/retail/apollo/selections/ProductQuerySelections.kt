/*
 * Describes the product details query: products are filtered by exact sku, and each returned item
 * is read through the shared ProductDetailsSelections fragment. Its shape matches the options
 * selection query; only the item fragment, its type condition and its possible types differ.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import othermedia.retail.apollo.fragment.selections.ProductDetailsSelections
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.ProductInterface
import othermedia.retail.apollo.type.Products

object ProductQuerySelections {
  /**
   * The type condition is the ProductInterface interface, and possibleTypes lists six concrete
   * types. An item whose __typename is not one of them does not get the fragment fields, so any
   * new product type must be added here.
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
      selections = ProductDetailsSelections.__root
    ).build()
  )

  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = CompiledListType(ProductInterface.type)
    ).selections(__items).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "products",
      type = Products.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "filter",
        value = mapOf(
          "sku" to mapOf(
            "eq" to CompiledVariable("sku")
          )
        )
      ).build()
    )).selections(__products).build()
  )
}
