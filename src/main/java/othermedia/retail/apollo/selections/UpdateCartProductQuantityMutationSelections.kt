/*
 * Defines a mutation that sets the quantity of one cart item, found by its UID. It returns the
 * updated cart, read through the ShoppingCartSelections fragment. The input map is built from
 * three operation variables: cartID, cartItemUID and quantity.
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
import othermedia.retail.apollo.type.UpdateCartItemsOutput

object UpdateCartProductQuantityMutationSelections {
  /**
   * Pairs __typename with the Cart fragment so the reader can confirm the type before it reads the
   * fragment's fields.
   */
  private val __cart: List<CompiledSelection> = listOf(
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

  private val __updateCartItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cart",
      type = Cart.type.notNull()
    ).selections(
      selections = __cart
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateCartItems",
      type = UpdateCartItemsOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = buildMap {
          put("cart_id", CompiledVariable("cartID"))
          // A single-element list, so each call updates exactly one item. Changing several
          // quantities takes several calls, or a longer list here.
          put("cart_items", listOf(buildMap {
            put("cart_item_uid", CompiledVariable("cartItemUID"))
            put("quantity", CompiledVariable("quantity"))
          }))
        }
      ).build()
    )).selections(
      selections = __updateCartItems
    ).build()
  )
}
