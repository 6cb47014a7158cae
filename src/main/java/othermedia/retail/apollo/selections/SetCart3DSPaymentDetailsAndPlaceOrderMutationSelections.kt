/*
 * Shapes a two-step mutation that first stores 3DS payment details on the cart and then places the
 * order, with both steps keyed by cartID. GraphQL runs top-level mutation fields one after
 * another, so the order of the two entries in __root makes the payment method get set before
 * placeOrder runs. The first step reads back only the chosen payment method's code and title. The
 * second reads the order through the shared customer order fragment.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import othermedia.retail.apollo.fragment.selections.CustomerOrderSelections
import othermedia.retail.apollo.type.Cart
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.Order
import othermedia.retail.apollo.type.PlaceOrderOutput
import othermedia.retail.apollo.type.SelectedPaymentMethod
import othermedia.retail.apollo.type.SetPaymentMethodOnCartOutput

object SetCart3DSPaymentDetailsAndPlaceOrderMutationSelections {
  /**
   * Both fields are non-null strings, but selected_payment_method itself is nullable, so the pair
   * can be absent as a whole.
   */
  private val __selected_payment_method = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __cart = listOf(
    CompiledField.Builder(
      name = "selected_payment_method",
      type = SelectedPaymentMethod.type
    ).selections(__selected_payment_method).build()
  )

  private val __setPaymentMethodOnCart = listOf(
    CompiledField.Builder(
      name = "cart",
      type = Cart.type.notNull()
    ).selections(__cart).build()
  )

  /**
   * __typename sits beside the Order fragment so the runtime can check the returned type before it
   * applies the fragment's fields.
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
   * Only browserInfo, returnURL and data come from variables. The gateway code, action, channel
   * and payment_type are literals, so this path always sends action payment_details with
   * payment_type threeDSResult.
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
          "payment_method" to mapOf(
            "code" to "fensatro_gateway",
            "fensatro_gateway" to mapOf(
              "action" to "payment_details",
              "browser_info" to CompiledVariable("browserInfo"),
              "return_url" to CompiledVariable("returnURL"),
              "channel" to "Android",
              "payment_type" to "threeDSResult",
              "payment_method" to CompiledVariable("data")
            )
          )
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
