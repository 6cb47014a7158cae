/*
 * Defines an Apollo GraphQL mutation that selects a card gateway payment method for a cart. The
 * five constructor values are written out as the operation's variables by the variables adapter.
 * The server reply is parsed by the response adapter into the nested classes Data,
 * SetPaymentMethodOnCart, Cart and Selected_payment_method.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.adapter.SetCartCardPaymentMethodMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.SetCartCardPaymentMethodMutation_VariablesAdapter
import othermedia.retail.apollo.selections.SetCartCardPaymentMethodMutationSelections

data class SetCartCardPaymentMethodMutation(
  val cartID: String,
  val paymentMethod: String,
  val returnURL: String,
  val browser_info: String,
  val data: String
) : Mutation<SetCartCardPaymentMethodMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter writes this instance's fields as the JSON variables sent with
   * OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetCartCardPaymentMethodMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SetCartCardPaymentMethodMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the root "data" field of the Mutation type, with the generated selection set that
   * mirrors the nested response classes.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = othermedia.retail.apollo.type.Mutation.type
    )
      .selections(SetCartCardPaymentMethodMutationSelections.__root)
      .build()

  /**
   * Only setPaymentMethodOnCart and selected_payment_method may be null, so callers must
   * null-check those two levels but not cart.
   */
  data class Data(
    val setPaymentMethodOnCart: SetPaymentMethodOnCart?
  ) : Mutation.Data

  data class SetPaymentMethodOnCart(
    val cart: Cart
  )

  data class Cart(
    val selected_payment_method: Selected_payment_method?
  )

  data class Selected_payment_method(
    val code: String,
    val title: String
  )

  companion object {
    const val OPERATION_ID: String =
        "6dcf782a6a81056f2670322410b0207c4ebae3368cc737d849fef26397d3802e"

    /**
     * ${'$'} puts a literal $ into the raw string. The variable data fills the gateway's
     * payment_method field and paymentMethod fills payment_type. The gateway code, action and
     * channel are fixed in the text.
     */
    val OPERATION_DOCUMENT: String
      get() = """mutation SetCartCardPaymentMethodMutation(${'$'}cartID: String!, ${'$'}paymentMethod: String!, ${'$'}returnURL: String!, ${'$'}browser_info: String!, ${'$'}data: String!) { setPaymentMethodOnCart(input: { cart_id: ${'$'}cartID payment_method: { code: "fensatro_gateway" fensatro_gateway: { action: "payment" return_url: ${'$'}returnURL channel: "Android" browser_info: ${'$'}browser_info payment_type: ${'$'}paymentMethod payment_method: ${'$'}data }  }  } ) { cart { selected_payment_method { code title } } } }"""

    const val OPERATION_NAME: String = "SetCartCardPaymentMethodMutation"
  }
}
