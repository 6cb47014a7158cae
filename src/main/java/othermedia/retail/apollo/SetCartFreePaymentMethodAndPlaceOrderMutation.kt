/*
 * Sets the "free" payment method on a cart and places its order in one GraphQL mutation, with the
 * cart ID as the only variable. The Apollo runtime writes cartID through serializeVariables and
 * sends the document or its ID. It then parses the reply through adapter() into Data,
 * SetPaymentMethodOnCart, Cart, PlaceOrder and Order, and rootField() describes a selection tree
 * of the same shape. GraphQL runs mutation root fields one after another in document order, so the
 * payment method is set before placeOrder runs on the same cart.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import othermedia.retail.apollo.adapter.SetCartFreePaymentMethodAndPlaceOrderMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.SetCartFreePaymentMethodAndPlaceOrderMutation_VariablesAdapter
import othermedia.retail.apollo.fragment.CustomerOrder
import othermedia.retail.apollo.selections.SetCartFreePaymentMethodAndPlaceOrderMutationSelections

data class SetCartFreePaymentMethodAndPlaceOrderMutation(
        val cartID: String,
) : Mutation<SetCartFreePaymentMethodAndPlaceOrderMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = othermedia.retail.apollo.type.Mutation.type
  )
      .selections(selections = SetCartFreePaymentMethodAndPlaceOrderMutationSelections.__root)
      .build()

  override fun adapter(): Adapter<Data> = SetCartFreePaymentMethodAndPlaceOrderMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      SetCartFreePaymentMethodAndPlaceOrderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Both root fields are nullable, so an error in one can leave that field null while the other
   * still parses.
   */
  data class Data(
          val setPaymentMethodOnCart: SetPaymentMethodOnCart?,
          val placeOrder: PlaceOrder?,
  ) : Mutation.Data

  data class SetPaymentMethodOnCart(
          val cart: Cart,
  )

  data class Cart(
          val id: String,
  )

  data class PlaceOrder(
          val order: Order,
  )

  /**
   * __typename is read alongside the CustomerOrder fragment, whose only field is order_number.
   */
  data class Order(
          val __typename: String,
          val customerOrder: CustomerOrder,
  )

  companion object {
      const val OPERATION_ID: String =
      "b39c83f0c7b9c860c7e9ab206e024827ecbfe4f27cd0fa10958e719f9d57b56b"

    const val OPERATION_NAME: String = "SetCartFreePaymentMethodAndPlaceOrderMutation"

    /**
     * The payment method code "free" is written into this text rather than passed as a variable,
     * so this operation cannot choose any other method.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetCartFreePaymentMethodAndPlaceOrderMutation(\$cartID: String!) { setPaymentMethodOnCart(input: { cart_id: \$cartID payment_method: { code: \"free\" }  } ) { cart { id } } placeOrder(input: { cart_id: \$cartID } ) { order { __typename ...CustomerOrder } } }  fragment CustomerOrder on Order { order_number }"
  }
}
