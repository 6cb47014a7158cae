/*
 * Describes the response of a mutation that clears a cart and reports the result. __root selects
 * clearCustomerCart, which nests __clearCustomerCart for the cart and a status flag, and __cart
 * pulls in the shared ShoppingCartSelections fields. Each list is declared before the list that
 * uses it because object properties initialize in order.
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
import othermedia.retail.apollo.type.ClearCustomerCartOutput
import othermedia.retail.apollo.type.GraphQLBoolean
import othermedia.retail.apollo.type.GraphQLString

public object ClearCustomerCartMutationSelections {
  private val __cart: List<CompiledSelection> = listOf(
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
   * Both cart and status are non-null inside an output that may itself be null, so an output that
   * is present always carries a cart and a boolean.
   */
  private val __clearCustomerCart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cart",
      type = Cart.type.notNull()
    ).selections(__cart)
    .build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The input argument wraps the cartID variable in an object under the key cart_id.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clearCustomerCart",
      type = ClearCustomerCartOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = mapOf<String, Any>(
          "cart_id" to CompiledVariable("cartID")
        )
      ).build()
    )).selections(__clearCustomerCart)
    .build()
  )
}
