/*
 * Describes a products lookup filtered by exact sku. It keeps only the option data that the shared
 * ProductOptionsSelectionSelections fragment reads for configurable products.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import othermedia.retail.apollo.fragment.selections.ProductOptionsSelectionSelections
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.ProductInterface
import othermedia.retail.apollo.type.Products

object ProductOptionsSelectionQuerySelections {
  /**
   * The fragment's only possible type is ConfigurableProduct, so an item of any other product type
   * matches nothing and yields just its __typename.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ConfigurableProduct",
      possibleTypes = listOf("ConfigurableProduct")
    ).selections(
      selections = ProductOptionsSelectionSelections.__root
    ).build()
  )

  /**
   * items is typed as a ProductInterface list, which is why each element needs the typename check
   * in __items.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = CompiledListType(ProductInterface.type)
    ).selections(__items).build()
  )

  /**
   * The filter nests the sku variable under sku and then eq, giving the argument value {sku: {eq:
   * $sku}}.
   */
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
