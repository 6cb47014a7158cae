/*
 * Describes what the placeOrder mutation selects. A single input argument carries the cart, and
 * the returned non-null order is filled by the shared CustomerOrderSelections fragment.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import othermedia.retail.apollo.fragment.selections.CustomerOrderSelections
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.Order
import othermedia.retail.apollo.type.PlaceOrderOutput

object PlaceOrderMutationSelections {
  private val __order: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Order",
      possibleTypes = listOf("Order")
    ).selections(
      selections = CustomerOrderSelections.__root
    ).build()
  )

  /**
   * order is wrapped in CompiledNotNullType, so a response missing it does not fit this selection,
   * unlike the nullable placeOrder field that holds it.
   */
  private val __placeOrder: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "order",
      type = CompiledNotNullType(Order.type)
    ).selections(__order).build()
  )

  /**
   * The input argument is an object literal whose only key, cart_id, is bound to the cartID
   * variable; further input fields would be added as more map entries.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "placeOrder",
      type = PlaceOrderOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = mapOf(
          "cart_id" to CompiledVariable("cartID")
        )
      ).build()
    )).selections(__placeOrder).build()
  )
}
