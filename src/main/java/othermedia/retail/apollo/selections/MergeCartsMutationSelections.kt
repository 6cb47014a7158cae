/*
 * Describes the response of a mutation that merges a source cart into a destination cart. It
 * returns the resulting cart with the shared ShoppingCartSelections fields, reached through
 * __mergeCarts, which is declared first so that __root can read it.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.fragment.selections.ShoppingCartSelections
import othermedia.retail.apollo.type.Cart
import othermedia.retail.apollo.type.GraphQLString

public object MergeCartsMutationSelections {
  private val __mergeCarts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Cart",
      possibleTypes = listOf("Cart")
    ).selections(ShoppingCartSelections.__root)
    .build()
  )

  /**
   * mergeCarts is non-null, so a successful response always holds a cart. The destination_cart_id
   * argument reads destinationCartId and source_cart_id reads sourceCartId. The argument and
   * variable names are spelled differently, so both variable names must match the ones the
   * operation declares.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mergeCarts",
      type = Cart.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "destination_cart_id",
        value = CompiledVariable("destinationCartId")
      ).build(),
      CompiledArgument.Builder(
        name = "source_cart_id",
        value = CompiledVariable("sourceCartId")
      ).build()
    )).selections(__mergeCarts)
    .build()
  )
}
