/*
 * Defines a GraphQL mutation for Apollo that places an order for one cart ID. Apollo reads the id,
 * name and document from the Mutation overrides. serializeVariables writes cartID into the
 * request. The response adapter parses the reply into nested Data, PlaceOrder and Order, where
 * Order carries the CustomerOrder fragment.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.adapter.PlaceOrderMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.PlaceOrderMutation_VariablesAdapter
import othermedia.retail.apollo.fragment.CustomerOrder
import othermedia.retail.apollo.selections.PlaceOrderMutationSelections

data class PlaceOrderMutation(
  val cartID: String,
) : Mutation<PlaceOrderMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = PlaceOrderMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the response shape from the "data" field of the schema Mutation type, using the
   * generated root selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Mutation.type
  ).selections(selections = PlaceOrderMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the single cartID value, declared String! in the document.
    PlaceOrderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val placeOrder: PlaceOrder?,
  ) : Mutation.Data

  data class PlaceOrder(
    val order: Order,
  )

  data class Order(
    val __typename: String,
    val customerOrder: CustomerOrder,
  )

  companion object {
    public const val OPERATION_ID: String =
        "1e544dadab52d46b87fe1571b7ca8e52f8b5b1f5818981960646116b0d99c8e3"

    public const val OPERATION_NAME: String = "PlaceOrderMutation"

    public val OPERATION_DOCUMENT: String =
        "mutation PlaceOrderMutation(${'$'}cartID: String!) { placeOrder(input: { cart_id: ${'$'}cartID } ) { order { __typename ...CustomerOrder } } }  fragment CustomerOrder on Order { order_number }"
  }
}
