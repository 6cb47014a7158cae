/*
 * Turns the JSON response of PlaceOrderMutation into nested Data, PlaceOrder and Order values, and
 * writes them back out. Data reads an optional placeOrder object, and PlaceOrder reads a required
 * order object. Order reads __typename, then rewinds the buffered object so the CustomerOrder
 * fragment adapter reads the same fields. For that rewind to work, Order must be wrapped with
 * obj(true), which PlaceOrder does on both read and write.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.PlaceOrderMutation
import othermedia.retail.apollo.fragment.CustomerOrderImpl_ResponseAdapter

import zd.ListOfSingle

/**
 * Adapters for de/serializing the response of [PlaceOrderMutation]
 */
object PlaceOrderMutation_ResponseAdapter {
  /**
   * Adapter for de/serializing [PlaceOrderMutation.Data]
   */
  object Data: Adapter<PlaceOrderMutation.Data> {
    val RESPONSE_NAMES: List<String> =
      ListOfSingle.of("placeOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaceOrderMutation.Data {
      var _placeOrder: PlaceOrderMutation.PlaceOrder? = null
      // A field whose name is not in RESPONSE_NAMES never yields index 0, and any other result
      // from selectName ends the loop. If placeOrder never appears, the field stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _placeOrder = PlaceOrder.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlaceOrderMutation.Data(
        placeOrder = _placeOrder
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceOrderMutation.Data) {
      writer.name("placeOrder")
      PlaceOrder.obj().nullable().toJson(writer, customScalarAdapters, value.placeOrder)
    }
  }

  /**
   * Adapter for de/serializing [PlaceOrderMutation.PlaceOrder]
   */
  object PlaceOrder: Adapter<PlaceOrderMutation.PlaceOrder> {
    val RESPONSE_NAMES: List<String> =
      ListOfSingle.of("order")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaceOrderMutation.PlaceOrder {
      var _order: PlaceOrderMutation.Order? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _order = Order.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no order field, _order is still null here and the !! throws
      // NullPointerException.
      return PlaceOrderMutation.PlaceOrder(
        order = _order!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceOrderMutation.PlaceOrder) {
      writer.name("order")
      Order.obj(true).toJson(writer, customScalarAdapters, value.order)
    }
  }

  /**
   * Adapter for de/serializing [PlaceOrderMutation.Order]
   */
  object Order: Adapter<PlaceOrderMutation.Order> {
    val RESPONSE_NAMES: List<String> =
      ListOfSingle.of("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaceOrderMutation.Order {
      var _tmp__typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tmp__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind returns the reader to the start of this buffered object, so the fragment adapter
      // sees __typename and every other field again. Without obj(true) in the calling adapter
      // there would be nothing to rewind to.
      reader.rewind()
      val _customerOrder = CustomerOrderImpl_ResponseAdapter.CustomerOrder.fromJson(reader, customScalarAdapters)
      return PlaceOrderMutation.Order(
        __typename = _tmp__typename!!,
        customerOrder = _customerOrder
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceOrderMutation.Order) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, with
      // no nested name of their own.
      CustomerOrderImpl_ResponseAdapter.CustomerOrder.toJson(writer, customScalarAdapters, value.customerOrder)
    }
  }
}
