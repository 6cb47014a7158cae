/*
 * Attaches a guest email to a cart and reads back the nullable setGuestEmailOnCart result, its
 * non-null cart, and the shared cart fragment with __typename. cartID and email are the only
 * inputs, and both come from operation variables.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import othermedia.retail.apollo.fragment.selections.ShoppingCartSelections
import othermedia.retail.apollo.type.Cart
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.SetGuestEmailOnCartOutput

object SetCartGuestEmailMutationSelections {
  private val __cart = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Cart",
      possibleTypes = listOf("Cart")
    ).selections(
      selections = ShoppingCartSelections.__root
    ).build()
  )

  /**
   * cart is non-null under a nullable parent, so under GraphQL null propagation a missing cart
   * nulls the whole setGuestEmailOnCart result.
   */
  private val __setGuestEmailOnCart = listOf(
    CompiledField.Builder(
      name = "cart",
      type = Cart.type.notNull()
    ).selections(__cart).build()
  )

  val __root = listOf(
    CompiledField.Builder(
      name = "setGuestEmailOnCart",
      type = SetGuestEmailOnCartOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = mapOf(
          "cart_id" to CompiledVariable("cartID"),
          "email" to CompiledVariable("email")
        )
      ).build()
    )).selections(__setGuestEmailOnCart).build()
  )
}
