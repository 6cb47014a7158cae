/*
 * Defines a mutation that sets a shipping address on a cart and returns the updated cart. __root
 * sends an input built from operation variables. __setShippingAddressesOnCart selects the non-null
 * cart, and __cart reads that cart through the ShoppingCartSelections fragment, guarded by
 * __typename.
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
import othermedia.retail.apollo.type.SetShippingAddressesOnCartOutput

object SetCartShippingAddressMutationSelections {
  /**
   * __typename lets the response reader confirm the object is a Cart before it applies the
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

  private val __setShippingAddressesOnCart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cart",
      type = Cart.type.notNull()
    ).selections(
      selections = __cart
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setShippingAddressesOnCart",
      type = SetShippingAddressesOnCartOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = buildMap {
          put("cart_id", CompiledVariable("cartID"))
          // The list always holds exactly one entry, so each call sends a single shipping address.
          put("shipping_addresses", listOf(buildMap {
            put("address", buildMap {
              // Each address field points to the operation variable of the given name. Renaming
              // one here without renaming it in the operation breaks the substitution.
              put("firstname", CompiledVariable("firstName"))
              put("lastname", CompiledVariable("lastName"))
              put("street", CompiledVariable("streets"))
              put("city", CompiledVariable("city"))
              put("country_code", CompiledVariable("countryCode"))
              put("postcode", CompiledVariable("postcode"))
              put("telephone", CompiledVariable("telephone"))
            })
          }))
        }
      ).build()
    )).selections(
      selections = __setShippingAddressesOnCart
    ).build()
  )
}
