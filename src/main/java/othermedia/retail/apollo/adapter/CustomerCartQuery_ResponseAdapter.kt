/*
 * Maps the customerCart query's JSON data to Kotlin objects and back. Data requires a customerCart
 * object and reads it through obj(true), which buffers it. CustomerCart takes __typename from that
 * object, rewinds, and lets the ShoppingCart fragment adapter read the whole object again. Writing
 * follows the same path, with __typename written before the fragment's fields in one object.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.CustomerCartQuery
import othermedia.retail.apollo.fragment.ShoppingCartImpl_ResponseAdapter

object CustomerCartQuery_ResponseAdapter {
  object CustomerCart: com.apollographql.apollo3.api.Adapter<CustomerCartQuery.CustomerCart> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerCartQuery.CustomerCart {
      var __typename: String? = null
      while (true) {
        // The loop stops at the first selectName result that is not index 0. All other cart fields
        // are left to the fragment adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on the buffering from obj(true) in Data. It puts the reader back at the object's
      // start, so nothing read or skipped above is lost to the fragment.
      reader.rewind()
      val shoppingCart = ShoppingCartImpl_ResponseAdapter.ShoppingCart.fromJson(reader,
          customScalarAdapters)
      return CustomerCartQuery.CustomerCart(
        __typename = __typename!!,
        shoppingCart = shoppingCart
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomerCartQuery.CustomerCart
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShoppingCartImpl_ResponseAdapter.ShoppingCart.toJson(writer, customScalarAdapters,
          value.shoppingCart)
    }
  }

  object Data: com.apollographql.apollo3.api.Adapter<CustomerCartQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "customerCart"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerCartQuery.Data {
      var customerCart: CustomerCartQuery.CustomerCart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering here is what allows the rewind inside CustomerCart.fromJson.
          0 -> customerCart = CustomerCart.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // customerCart is non-nullable, so a response that never supplied the field fails here with
      // a NullPointerException.
      return CustomerCartQuery.Data(
        customerCart = customerCart!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomerCartQuery.Data
    ) {
      writer.name("customerCart")
      CustomerCart.obj(true).toJson(writer, customScalarAdapters, value.customerCart)
    }
  }
}
