/*
 * Defines a mutation that marks the cart's billing address as the same as its shipping address. It
 * returns the updated cart through the ShoppingCartSelections fragment. Only cartID is a variable,
 * and the rest of the input is fixed.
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
import othermedia.retail.apollo.type.SetBillingAddressOnCartOutput

object SetCartShippingAsBillingAddressMutationSelections {
  /**
   * This cart shape matches the other cart mutations: __typename plus the Cart fragment, which the
   * reader applies after matching the type.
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

  private val __setBillingAddressOnCart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cart",
      type = Cart.type.notNull()
    ).selections(
      selections = __cart
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setBillingAddressOnCart",
      type = SetBillingAddressOnCartOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = buildMap {
          put("cart_id", CompiledVariable("cartID"))
          put("billing_address", buildMap {
            // Hard-coded true, so no billing address fields are sent. This operation has no way to
            // pass a separate billing address.
            put("same_as_shipping", true)
          })
        }
      ).build()
    )).selections(
      selections = __setBillingAddressOnCart
    ).build()
  )
}
