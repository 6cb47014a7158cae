/*
 * Reads and writes the CustomerOrder fragment as JSON, passing its single order_number field
 * through the string adapter.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CustomerOrderImpl_ResponseAdapter {
  object CustomerOrder : Adapter<othermedia.retail.apollo.fragment.CustomerOrder> {
    val RESPONSE_NAMES: List<String> = listOf("order_number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CustomerOrder {
      var orderNumber: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only index 0 is handled, and any other selectName result ends the loop.
          0 -> orderNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If order_number never appeared, orderNumber is still null and the !! throws
      // NullPointerException, because the data class requires a non-null string.
      return othermedia.retail.apollo.fragment.CustomerOrder(
        order_number = orderNumber!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: othermedia.retail.apollo.fragment.CustomerOrder) {
      writer.name("order_number")
      StringAdapter.toJson(writer, customScalarAdapters, value.order_number)
    }
  }
}
