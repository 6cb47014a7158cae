/*
 * Describes the getFensatroOptionRules query, which returns a list of rules for the product given
 * by the productID variable. Each element's fields come from the shared
 * ProductCustomizationOptionRuleSelections fragment. Unlike the dependencies query, the root field
 * is itself the list, so no wrapper object sits between the arguments and the elements.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import othermedia.retail.apollo.fragment.selections.ProductCustomizationOptionRuleSelections
import othermedia.retail.apollo.type.FensatroOptionRule
import othermedia.retail.apollo.type.GraphQLString

object ProductCustomizationOptionRulesQuerySelections {
  /**
   * __typename is requested so the FensatroOptionRule type condition can be checked on every
   * element.
   */
  private val __getFensatroOptionRules: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FensatroOptionRule",
      possibleTypes = listOf("FensatroOptionRule")
    ).selections(
      selections = ProductCustomizationOptionRuleSelections.__root
    ).build()
  )

  /**
   * The productID variable feeds the productId argument, and the list type here is what makes the
   * element selection above apply to each rule.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getFensatroOptionRules",
      type = CompiledListType(FensatroOptionRule.type)
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "productId",
        value = CompiledVariable("productID")
      ).build()
    )).selections(__getFensatroOptionRules).build()
  )
}
