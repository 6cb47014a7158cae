/*
 * Lists, for the Apollo runtime, the fields the remove-from-cart mutation reads back: the nullable
 * removeItemFromCart result, its non-null cart, and that cart's __typename plus the shared cart
 * fragment. The runtime walks __root down through the nested lists when it stores or reads the
 * response, and fills cartID and cartItemUID from the operation's variables.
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
import othermedia.retail.apollo.type.RemoveItemFromCartOutput

object RemoveItemFromCartMutationSelections {
  /**
   * Pairing __typename with a fragment on Cart lets the runtime check the concrete type before it
   * applies the fragment's fields.
   */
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

  private val __removeItemFromCart = listOf(
    CompiledField.Builder(
      name = "cart",
      type = Cart.type.notNull()
    ).selections(__cart).build()
  )

  val __root = listOf(
    CompiledField.Builder(
      name = "removeItemFromCart",
      type = RemoveItemFromCartOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = mapOf(
          "cart_id" to CompiledVariable("cartID"),
          "cart_item_uid" to CompiledVariable("cartItemUID")
        )
      ).build()
    )).selections(__removeItemFromCart).build()
  )
}
