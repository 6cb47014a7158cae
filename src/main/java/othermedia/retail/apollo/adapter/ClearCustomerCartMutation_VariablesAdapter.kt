/*
 * Writes the cartID variable of ClearCustomerCartMutation as a JSON name/value pair; it cannot
 * read variables back.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.ClearCustomerCartMutation

object ClearCustomerCartMutation_VariablesAdapter:
    com.apollographql.apollo3.api.Adapter<ClearCustomerCartMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClearCustomerCartMutation {
    // Variables are only serialized, so reading throws an IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClearCustomerCartMutation
  ) {
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)
  }
}
