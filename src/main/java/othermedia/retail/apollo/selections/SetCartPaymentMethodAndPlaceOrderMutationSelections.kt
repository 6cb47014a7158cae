/*
 * Describes the response shape of one mutation request that sets the cart's payment method and
 * then places the order. Each private list holds one level's child fields and plugs into its
 * parent through selections(), from __root down to the leaves. Named variables are filled from the
 * operation's values when the request is built.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.fragment.selections.CustomerOrderSelections
import othermedia.retail.apollo.type.Cart
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.Order
import othermedia.retail.apollo.type.PlaceOrderOutput
import othermedia.retail.apollo.type.SelectedPaymentMethod
import othermedia.retail.apollo.type.SetPaymentMethodOnCartOutput

object SetCartPaymentMethodAndPlaceOrderMutationSelections {
  /**
   * Both code and title are non-null, but the enclosing selected_payment_method field may itself
   * be null.
   */
  private val __selected_payment_method: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __cart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "selected_payment_method",
      type = SelectedPaymentMethod.type
    ).selections(
      selections = __selected_payment_method
    ).build()
  )

  private val __setPaymentMethodOnCart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cart",
      type = Cart.type.notNull()
    ).selections(
      selections = __cart
    ).build()
  )

  /**
   * __typename is requested next to the fragment so the reader can match the returned type to the
   * Order condition before applying CustomerOrderSelections fields.
   */
  private val __order: List<CompiledSelection> = listOf(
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

  private val __placeOrder: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "order",
      type = Order.type.notNull()
    ).selections(
      selections = __order
    ).build()
  )

  /**
   * GraphQL runs top-level mutation fields one after another in list order, so
   * setPaymentMethodOnCart completes before placeOrder runs. Swapping them would place the order
   * before the payment method is set.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setPaymentMethodOnCart",
      type = SetPaymentMethodOnCartOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = buildMap {
          put("cart_id", CompiledVariable("cartID"))
          put("payment_method", buildMap {
            // The gateway code is a fixed literal and must equal the key of the nested map below,
            // which carries that gateway's options.
            put("code", "fensatro_gateway")
            put("fensatro_gateway", buildMap {
              put("action", "payment")
              put("return_url", CompiledVariable("returnURL"))
              put("channel", "Android")
              put("browser_info", CompiledVariable("browser_info"))
              put("payment_type", CompiledVariable("paymentMethod"))
              // The outer payment_method holds the code and the options. This inner payment_method
              // carries the value of the data variable.
              put("payment_method", CompiledVariable("data"))
            })
          })
        }
      ).build()
    )).selections(
      selections = __setPaymentMethodOnCart
    ).build(),
    CompiledField.Builder(
      name = "placeOrder",
      type = PlaceOrderOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = buildMap {
          // Reuses the cartID variable, so both fields act on the same cart.
          put("cart_id", CompiledVariable("cartID"))
        }
      ).build()
    )).selections(
      selections = __placeOrder
    ).build()
  )
}
