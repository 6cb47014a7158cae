/*
 * Defines a mutation that chooses a cart's shipping method from a carrier code and a method code.
 * It then returns the updated cart, read through the ShoppingCartSelections fragment. The
 * selections nest from __root to the cart field to __cart.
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
import othermedia.retail.apollo.type.SetShippingMethodsOnCartOutput

object SetCartShippingMethodMutationSelections {
  /**
   * __typename is selected so the reader can match the Cart type condition before applying the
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

  private val __setShippingMethodsOnCart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cart",
      type = Cart.type.notNull()
    ).selections(
      selections = __cart
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setShippingMethodsOnCart",
      type = SetShippingMethodsOnCartOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = buildMap {
          put("cart_id", CompiledVariable("cartID"))
          // The list holds one entry only. carrierCode and methodCode together name a single
          // method, and each is filled from the operation variable of that name.
          put("shipping_methods", listOf(buildMap {
            put("carrier_code", CompiledVariable("carrierCode"))
            put("method_code", CompiledVariable("methodCode"))
          }))
        }
      ).build()
    )).selections(
      selections = __setShippingMethodsOnCart
    ).build()
  )
}
