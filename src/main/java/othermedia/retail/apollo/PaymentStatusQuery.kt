/*
 * Defines a GraphQL query for Apollo that asks for a payment status by order ID and cart ID.
 * Apollo reads the operation id, name and text from the Query overrides. serializeVariables writes
 * both constructor values into the request. adapter() turns the response into Data, which nests
 * the PaymentStatus fragment inside AdyenPaymentStatus.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.adapter.PaymentStatusQuery_ResponseAdapter
import othermedia.retail.apollo.adapter.PaymentStatusQuery_VariablesAdapter
import othermedia.retail.apollo.fragment.PaymentStatus
import othermedia.retail.apollo.selections.PaymentStatusQuerySelections

data class PaymentStatusQuery(
  val orderID: String,
  val cartID: String,
) : Query<PaymentStatusQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = PaymentStatusQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response shape from the "data" field of the schema Query type down, using the
   * generated root selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Query.type
  ).selections(selections = PaymentStatusQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Both variables are declared String! in the document, so the adapter writes orderID and
    // cartID from this instance.
    PaymentStatusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val adyenPaymentStatus: AdyenPaymentStatus?,
  ) : Query.Data

  data class AdyenPaymentStatus(
    val __typename: String,
    val paymentStatus: PaymentStatus,
  )

  companion object {
    public const val OPERATION_ID: String =
        "bb47b58fa0b25bab19b5d4a00b1961763ca404bd43daf469aec8943ec6b283a8"

    public const val OPERATION_NAME: String = "PaymentStatus"

    public val OPERATION_DOCUMENT: String =
        "query PaymentStatus(${'$'}orderID: String!, ${'$'}cartID: String!) { adyenPaymentStatus(orderNumber: ${'$'}orderID, cartId: ${'$'}cartID) { __typename ...PaymentStatus } }  fragment PaymentStatus on AdyenPaymentStatus { isFinal resultCode additionalData action }"
  }
}
