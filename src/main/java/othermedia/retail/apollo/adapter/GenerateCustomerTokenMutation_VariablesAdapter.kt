/*
 * Writes the variables of GenerateCustomerTokenMutation into a JSON request as one string field,
 * accessToken; the adapter only serializes and never parses.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.GenerateCustomerTokenMutation

object GenerateCustomerTokenMutation_VariablesAdapter : Adapter<GenerateCustomerTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateCustomerTokenMutation {
    // Variables only travel outward in a request, so any attempt to read them back fails with an
    // IllegalStateException rather than building a mutation.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GenerateCustomerTokenMutation,
  ) {
    writer.name("accessToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
  }
}
