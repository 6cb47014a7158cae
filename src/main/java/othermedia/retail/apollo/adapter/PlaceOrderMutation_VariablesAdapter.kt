/*
 * Writes the single cartID variable of a PlaceOrderMutation as a string field into a JSON object
 * opened by the caller. Parsing variables is rejected.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.PlaceOrderMutation

/**
 * Adapter for serializing the variables of [PlaceOrderMutation]
 */
object PlaceOrderMutation_VariablesAdapter: Adapter<PlaceOrderMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaceOrderMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Only a name/value pair is emitted; beginObject and endObject are left to whoever calls toJson.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceOrderMutation) {
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)
  }
}
