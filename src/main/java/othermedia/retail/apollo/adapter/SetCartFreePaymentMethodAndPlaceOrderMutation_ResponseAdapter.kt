/*
 * Converts the JSON response of the mutation that sets a free payment method and places the order,
 * with one adapter object per nested level. Data holds two optional results:
 * setPaymentMethodOnCart, whose cart carries only an id, and placeOrder, whose order is required.
 * The order object is read twice: Order's fromJson picks out __typename, rewinds the reader, and
 * lets the CustomerOrder fragment adapter read the same object for its own fields. toJson writes
 * both parts into one JSON object, and the buffered obj(true) wrapper used for the order is what
 * allows that rewind.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.SetCartFreePaymentMethodAndPlaceOrderMutation
import othermedia.retail.apollo.fragment.CustomerOrderImpl_ResponseAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveRedundantQualifierName",
  "RedundantVisibilityModifier",
  "unused"
)
object SetCartFreePaymentMethodAndPlaceOrderMutation_ResponseAdapter {
  object Data : Adapter<SetCartFreePaymentMethodAndPlaceOrderMutation.Data> {
    /**
     * Index 0 is setPaymentMethodOnCart and index 1 is placeOrder; a placeOrder field makes
     * selectName return 1, which the second branch below handles.
     */
    val RESPONSE_NAMES = listOf("setPaymentMethodOnCart", "placeOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartFreePaymentMethodAndPlaceOrderMutation.Data {
      var setPaymentMethodOnCart:
          SetCartFreePaymentMethodAndPlaceOrderMutation.SetPaymentMethodOnCart? = null
      var placeOrder: SetCartFreePaymentMethodAndPlaceOrderMutation.PlaceOrder? = null
      // Both results start as null, and any field not read before the loop ends stays null in
      // Data.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> setPaymentMethodOnCart =
              SetPaymentMethodOnCart.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          // placeOrder goes through nullable(), so a JSON null here yields a Data with placeOrder
          // null instead of an error.
          1 -> placeOrder = PlaceOrder.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SetCartFreePaymentMethodAndPlaceOrderMutation.Data(
        setPaymentMethodOnCart = setPaymentMethodOnCart,
        placeOrder = placeOrder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartFreePaymentMethodAndPlaceOrderMutation.Data
    ) {
      writer.name("setPaymentMethodOnCart")
      SetPaymentMethodOnCart.obj().nullable().toJson(writer, customScalarAdapters,
          value.setPaymentMethodOnCart)

      writer.name("placeOrder")
      PlaceOrder.obj().nullable().toJson(writer, customScalarAdapters,
          value.placeOrder)
    }
  }

  object SetPaymentMethodOnCart :
      Adapter<SetCartFreePaymentMethodAndPlaceOrderMutation.SetPaymentMethodOnCart> {
    val RESPONSE_NAMES = listOf("cart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartFreePaymentMethodAndPlaceOrderMutation.SetPaymentMethodOnCart {
      var cart: SetCartFreePaymentMethodAndPlaceOrderMutation.Cart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cart = Cart.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // cart is required: when it was never read, !! throws a NullPointerException.
      return SetCartFreePaymentMethodAndPlaceOrderMutation.SetPaymentMethodOnCart(
        cart = cart!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartFreePaymentMethodAndPlaceOrderMutation.SetPaymentMethodOnCart
    ) {
      writer.name("cart")
      Cart.obj().toJson(writer, customScalarAdapters, value.cart)
    }
  }

  object Cart : Adapter<SetCartFreePaymentMethodAndPlaceOrderMutation.Cart> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartFreePaymentMethodAndPlaceOrderMutation.Cart {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required; !! throws when the response lacks it.
      return SetCartFreePaymentMethodAndPlaceOrderMutation.Cart(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartFreePaymentMethodAndPlaceOrderMutation.Cart
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object PlaceOrder : Adapter<SetCartFreePaymentMethodAndPlaceOrderMutation.PlaceOrder> {
    val RESPONSE_NAMES = listOf("order")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartFreePaymentMethodAndPlaceOrderMutation.PlaceOrder {
      var order: SetCartFreePaymentMethodAndPlaceOrderMutation.Order? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the order object, and the rewind in Order.fromJson relies on that
          // buffering to read the object a second time.
          0 -> order = Order.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetCartFreePaymentMethodAndPlaceOrderMutation.PlaceOrder(
        order = order!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartFreePaymentMethodAndPlaceOrderMutation.PlaceOrder
    ) {
      writer.name("order")
      Order.obj(true).toJson(writer, customScalarAdapters, value.order)
    }
  }

  object Order : Adapter<SetCartFreePaymentMethodAndPlaceOrderMutation.Order> {
    /**
     * Only __typename is listed here; the other fields of the order are left for the fragment
     * adapter, which reads the object again after the rewind.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCartFreePaymentMethodAndPlaceOrderMutation.Order {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // customerOrder holds the fields the CustomerOrder fragment selects, while Order keeps only
      // __typename beside it.
      val customerOrder = CustomerOrderImpl_ResponseAdapter.CustomerOrder.fromJson(reader,
          customScalarAdapters)
      // __typename is required; !! throws if the order object had none.
      return SetCartFreePaymentMethodAndPlaceOrderMutation.Order(
        __typename = __typename!!,
        customerOrder = customerOrder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetCartFreePaymentMethodAndPlaceOrderMutation.Order
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields follow __typename with no field name of their own, so they land in the
      // same JSON object instead of a nested one.
      CustomerOrderImpl_ResponseAdapter.CustomerOrder.toJson(writer, customScalarAdapters,
          value.customerOrder)
    }
  }
}
