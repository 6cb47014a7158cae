/*
 * Shapes a two-step mutation for orders paid with the free method: it sets the cart's payment code
 * to free and then places the order, with both steps keyed by cartID. GraphQL executes top-level
 * mutation fields serially, so the order in __root makes the method get stored before placeOrder
 * runs. The first step reads back only the cart id. The second reads the full order through the
 * shared customer order fragment.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import othermedia.retail.apollo.fragment.selections.CustomerOrderSelections
import othermedia.retail.apollo.type.Cart
import othermedia.retail.apollo.type.GraphQLID
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.Order
import othermedia.retail.apollo.type.PlaceOrderOutput
import othermedia.retail.apollo.type.SetPaymentMethodOnCartOutput

object SetCartFreePaymentMethodAndPlaceOrderMutationSelections {
  private val __cart = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val __setPaymentMethodOnCart = listOf(
    CompiledField.Builder(
      name = "cart",
      type = Cart.type.notNull()
    ).selections(__cart).build()
  )

  /**
   * __typename comes before the Order fragment so the runtime knows the concrete type before it
   * maps the fragment's fields.
   */
  private val __order = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Order",
      possibleTypes = listOf("Order")
    ).selections(
      selections = CustomerOrderSelections.__root
    ).build()
  )

  private val __placeOrder = listOf(
    CompiledField.Builder(
      name = "order",
      type = Order.type.notNull()
    ).selections(__order).build()
  )

  /**
   * The free method carries no gateway data, so the payment_method input holds only its code, and
   * cartID is the sole variable.
   */
  val __root = listOf(
    CompiledField.Builder(
      name = "setPaymentMethodOnCart",
      type = SetPaymentMethodOnCartOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = mapOf(
          "cart_id" to CompiledVariable("cartID"),
          "payment_method" to mapOf("code" to "free")
        )
      ).build()
    )).selections(__setPaymentMethodOnCart).build(),
    CompiledField.Builder(
      name = "placeOrder",
      type = PlaceOrderOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = mapOf("cart_id" to CompiledVariable("cartID"))
      ).build()
    )).selections(__placeOrder).build()
  )
}
