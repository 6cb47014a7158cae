/*
 * Sets a cart's billing address and reads back the nullable setBillingAddressOnCart result, its
 * non-null cart, and that cart's __typename plus the shared cart fragment. Seven operation
 * variables supply the address, and __root wires them into a nested input object.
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
import othermedia.retail.apollo.type.SetBillingAddressOnCartOutput

object SetCartBillingAddressMutationSelections {
  /**
   * This list is declared before __root because object property initializers run in declaration
   * order and each parent list embeds its child.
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

  private val __setBillingAddressOnCart = listOf(
    CompiledField.Builder(
      name = "cart",
      type = Cart.type.notNull()
    ).selections(__cart).build()
  )

  /**
   * same_as_shipping is fixed to false, so this mutation always sends its own address instead of
   * reusing the shipping one. The street entry takes the variable named streets as it stands.
   */
  val __root = listOf(
    CompiledField.Builder(
      name = "setBillingAddressOnCart",
      type = SetBillingAddressOnCartOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = mapOf(
          "cart_id" to CompiledVariable("cartID"),
          "billing_address" to mapOf(
            "address" to mapOf(
              "firstname" to CompiledVariable("firstName"),
              "lastname" to CompiledVariable("lastName"),
              "street" to CompiledVariable("streets"),
              "city" to CompiledVariable("city"),
              "country_code" to CompiledVariable("countryCode"),
              "postcode" to CompiledVariable("postcode"),
              "telephone" to CompiledVariable("telephone")
            ),
            "same_as_shipping" to false
          )
        )
      ).build()
    )).selections(__setBillingAddressOnCart).build()
  )
}
