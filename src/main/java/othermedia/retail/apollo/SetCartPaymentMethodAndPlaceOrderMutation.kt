/*
 * Defines a GraphQL mutation that sets a cart's payment method and places the order in one
 * request. The variables adapter writes the five constructor values as variables, and the response
 * adapter reads the reply into the nested Data classes. The operation text fixes the gateway code,
 * action and channel, so only the cart id, return URL, browser info, payment type and payment data
 * vary.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.adapter.SetCartPaymentMethodAndPlaceOrderMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.SetCartPaymentMethodAndPlaceOrderMutation_VariablesAdapter
import othermedia.retail.apollo.fragment.CustomerOrder
import othermedia.retail.apollo.selections.SetCartPaymentMethodAndPlaceOrderMutationSelections

/**
 * In the document, paymentMethod fills payment_type and data fills payment_method, so the Kotlin
 * names do not match the server fields they feed.
 */
data class SetCartPaymentMethodAndPlaceOrderMutation(
  val cartID: String, 
  val paymentMethod: String, 
  val returnURL: String, 
  val browser_info: String, 
  val `data`: String
) : Mutation<SetCartPaymentMethodAndPlaceOrderMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetCartPaymentMethodAndPlaceOrderMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> =
      SetCartPaymentMethodAndPlaceOrderMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the field tree under the Mutation type from the generated selections, so the response
   * is read with the same shape as the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Mutation.type
  ).selections(SetCartPaymentMethodAndPlaceOrderMutationSelections.__root).build()

  /**
   * Both fields are nullable, so either step can come back null while the other still holds data.
   */
  data class Data(
    val setPaymentMethodOnCart: SetPaymentMethodOnCart?,
    val placeOrder: PlaceOrder?
  ) : Mutation.Data

  data class Cart(
    val selected_payment_method: Selected_payment_method?
  )

  data class PlaceOrder(
    val order: Order
  )

  /**
   * The document asks for __typename alongside the CustomerOrder fragment, and that fragment
   * selects only order_number.
   */
  data class Order(
    val __typename: String,
    val customerOrder: CustomerOrder
  )

  data class SetPaymentMethodOnCart(
    val cart: Cart
  )

  data class Selected_payment_method(
    val code: String,
    val title: String
  )

  companion object {
    const val OPERATION_ID: String =
        "374283e9b00056bdff7d7139286eb6053afadf26272e22f0aece23e055afeb1f"

    /**
     * A getter rebuilds the string on each access. Each ${'$'} emits a literal dollar sign for the
     * GraphQL variables, and the fragment definition follows the operation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetCartPaymentMethodAndPlaceOrderMutation(${'$'}cartID: String!, ${'$'}paymentMethod: String!, ${'$'}returnURL: String!, ${'$'}browser_info: String!, ${'$'}data: String!) { setPaymentMethodOnCart(input: { cart_id: ${'$'}cartID payment_method: { code: \"fensatro_gateway\" fensatro_gateway: { action: \"payment\" return_url: ${'$'}returnURL channel: \"Android\" browser_info: ${'$'}browser_info payment_type: ${'$'}paymentMethod payment_method: ${'$'}data }  }  } ) { cart { selected_payment_method { code title } } } placeOrder(input: { cart_id: ${'$'}cartID } ) { order { __typename ...CustomerOrder } } }  fragment CustomerOrder on Order { order_number }"

    const val OPERATION_NAME: String = "SetCartPaymentMethodAndPlaceOrderMutation"
  }
}
