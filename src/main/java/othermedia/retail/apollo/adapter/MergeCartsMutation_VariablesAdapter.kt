/*
 * Writes the two MergeCartsMutation variables into a JSON request as strings, sourceCartId
 * followed by destinationCartId; reading them back is rejected.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.MergeCartsMutation

object MergeCartsMutation_VariablesAdapter : Adapter<MergeCartsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MergeCartsMutation {
    // Variables are only sent, never received, so parsing throws instead of returning a value.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MergeCartsMutation,
  ) {
    // Both fields are written unconditionally, so each call always emits both names.
    writer.name("sourceCartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceCartId)

    writer.name("destinationCartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.destinationCartId)
  }
}
