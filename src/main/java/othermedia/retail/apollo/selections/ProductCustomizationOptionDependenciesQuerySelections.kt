/*
 * Describes the amProductOptionsProvider query for one product. The productID variable is passed
 * as productId, and each returned dependency is read through the shared
 * ProductCustomizationOptionDependencySelections fragment. Each nested list is declared before the
 * list that attaches it, which keeps object initialization order valid.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import othermedia.retail.apollo.fragment.selections.ProductCustomizationOptionDependencySelections
import othermedia.retail.apollo.type.AmProtOptionDependency
import othermedia.retail.apollo.type.AmProtOptionList
import othermedia.retail.apollo.type.GraphQLString

object ProductCustomizationOptionDependenciesQuerySelections {
  /**
   * Each dependency element carries a non-null __typename so it can be matched against
   * AmProtOptionDependency, the only type listed for the fragment.
   */
  private val __dependencies: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AmProtOptionDependency",
      possibleTypes = listOf("AmProtOptionDependency")
    ).selections(
      selections = ProductCustomizationOptionDependencySelections.__root
    ).build()
  )

  /**
   * dependencies is a list of nullable elements, and the whole selection in __dependencies applies
   * to each element.
   */
  private val __amProductOptionsProvider: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dependencies",
      type = CompiledListType(AmProtOptionDependency.type)
    ).selections(__dependencies).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amProductOptionsProvider",
      type = AmProtOptionList.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "productId",
        value = CompiledVariable("productID")
      ).build()
    )).selections(__amProductOptionsProvider).build()
  )
}
