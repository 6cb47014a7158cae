/*
 * Describes the response of a mutation that creates an empty cart, selecting only its nullable
 * string result with no arguments or nested fields.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import othermedia.retail.apollo.type.GraphQLString

public object CreateCartMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createEmptyCart",
      type = GraphQLString.type
    ).build()
  )
}
