/*
 * Reads and writes the three fields of a filter option as keys inside an object whose braces the
 * caller handles. Filter's Option adapter calls it after rewinding, so the same object also holds
 * __typename, which this adapter does not select and skips.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object FilterOptionImpl_ResponseAdapter {
  internal object FilterOption : Adapter<othermedia.retail.apollo.fragment.FilterOption> {
    val RESPONSE_NAMES: List<String> = listOf(
      "count",
      "label",
      "value"
    )

    /**
     * Keys may come in any order and are matched by their index in RESPONSE_NAMES. A missing count
     * or label stays null, but a missing value makes the !! below throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.FilterOption {
      var count: Int? = null
      var label: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.FilterOption(
        count = count,
        label = label,
        value = value!!
      )
    }

    /**
     * All three keys are written every time, with null for an absent count or label.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.FilterOption
    ) {
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
