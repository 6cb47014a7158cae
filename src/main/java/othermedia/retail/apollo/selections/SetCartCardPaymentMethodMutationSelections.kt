/*
 * Stores a card payment method on the cart through a fixed gateway code and reads back only the
 * chosen method's code and title. Unlike the 3DS variant, it has no placeOrder field, so running
 * it leaves the cart's order unplaced.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import othermedia.retail.apollo.type.Cart
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.SelectedPaymentMethod
import othermedia.retail.apollo.type.SetPaymentMethodOnCartOutput

object SetCartCardPaymentMethodMutationSelections {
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

  /**
   * selected_payment_method is nullable, so a cart with no method gives null here rather than an
   * error.
   */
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
   * Here action is payment and payment_type comes from the paymentMethod variable, while channel
   * and the gateway code are literals. Browser info is read from a variable named browser_info.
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
              "action" to "payment",
              "return_url" to CompiledVariable("returnURL"),
              "channel" to "Android",
              "browser_info" to CompiledVariable("browser_info"),
              "payment_type" to CompiledVariable("paymentMethod"),
              "payment_method" to CompiledVariable("data")
            )
          )
        )
      ).build()
    )).selections(__setPaymentMethodOnCart).build()
  )
}
