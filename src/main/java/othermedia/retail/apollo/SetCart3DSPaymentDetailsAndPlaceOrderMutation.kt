/*
 * Builds a GraphQL mutation that, in one request, stores a card payment's challenge result on a
 * cart as its payment method and then places the order. The four constructor strings are the
 * operation variables, written out by the variables adapter. The server reply is read by the
 * response adapter into the nested Data classes. Data holds the cart's selected payment method and
 * the placed order's number, read through the CustomerOrder fragment.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import othermedia.retail.apollo.adapter.SetCart3DSPaymentDetailsAndPlaceOrderMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.SetCart3DSPaymentDetailsAndPlaceOrderMutation_VariablesAdapter
import othermedia.retail.apollo.fragment.CustomerOrder
import othermedia.retail.apollo.selections.SetCart3DSPaymentDetailsAndPlaceOrderMutationSelections

data class SetCart3DSPaymentDetailsAndPlaceOrderMutation(
  val cartID: String,
  val returnURL: String,
  val browserInfo: String,
  val `data`: String,
) : Mutation<SetCart3DSPaymentDetailsAndPlaceOrderMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes all four constructor properties as JSON variables; the scalar adapters are passed
    // along unchanged.
    SetCart3DSPaymentDetailsAndPlaceOrderMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  /**
   * Reads the reply's "data" object into Data.
   */
  override fun adapter(): Adapter<Data> =
      SetCart3DSPaymentDetailsAndPlaceOrderMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the reply's root as a field named "data" of the schema's Mutation type, with the
   * selection tree that mirrors the nested classes below.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Mutation.type
  ).selections(SetCart3DSPaymentDetailsAndPlaceOrderMutationSelections.__root).build()

  /**
   * Either root field may come back null, so callers must check both before reading the order.
   */
  data class Data(
    val setPaymentMethodOnCart: SetPaymentMethodOnCart?,
    /**
     * __Input fields:__
     *
     * - cart_id: [String!] -  (required)
     */
    val placeOrder: PlaceOrder?,
  ) : Mutation.Data

  data class SetPaymentMethodOnCart(
    /**
     * Contains details about the cart after setting the payment method
     */
    val cart: Cart,
  )

  /**
   * Contains details about the cart after setting the payment method
   */
  data class Cart(
    /**
     * The selected payment method
     */
    val selected_payment_method: Selected_payment_method?,
  )

  /**
   * The selected payment method
   */
  data class Selected_payment_method(
    /**
     * The payment method code
     */
    val code: String,
    /**
     * The payment method title.
     */
    val title: String,
  )

  data class PlaceOrder(
    val order: Order,
  )

  /**
   * The placed order, read through the CustomerOrder fragment
   */
  data class Order(
    val __typename: String,
    val customerOrder: CustomerOrder,
  )

  companion object {
    const val OPERATION_ID: String =
        "becd1b4565ad07989e9153f05f8157fb8470fd3afab78830a2173405c6c5a3d9"

    /**
     * The two root fields run one after the other, as GraphQL requires for mutation fields, so the
     * order is placed only after the payment details are stored. The `data` variable is sent as
     * the gateway's payment_method value. `${'$'}` yields a literal dollar sign so that Kotlin
     * does not treat the variable names as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetCart3DSPaymentDetailsAndPlaceOrderMutation(${'$'}cartID: String!, ${'$'}returnURL: String!, ${'$'}browserInfo: String!, ${'$'}data: String!) { setPaymentMethodOnCart(input: { cart_id: ${'$'}cartID payment_method: { code: \"fensatro_gateway\" fensatro_gateway: { action: \"payment_details\" browser_info: ${'$'}browserInfo return_url: ${'$'}returnURL channel: \"Android\" payment_type: \"threeDSResult\" payment_method: ${'$'}data }  }  } ) { cart { selected_payment_method { code title } } } placeOrder(input: { cart_id: ${'$'}cartID } ) { order { __typename ...CustomerOrder } } }  fragment CustomerOrder on Order { order_number }"

    const val OPERATION_NAME: String = "SetCart3DSPaymentDetailsAndPlaceOrderMutation"
  }
}
