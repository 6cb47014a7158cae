/*
 * Converts the JSON for a filter, which can hold a list of options, to and from Filter objects.
 * Filter reads its five keys and passes each element of "options" to Option. Option records
 * __typename, rewinds the buffered object and reads the same keys again through the FilterOption
 * adapter. Writing follows the same path, so both parts end up in one JSON object.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object FilterImpl_ResponseAdapter {
  internal object Filter : Adapter<othermedia.retail.apollo.fragment.Filter> {
    /**
     * selectName returns an index into this list, so the order here must match the numbered cases
     * in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "attribute_code",
      "count",
      "label",
      "options",
      "position"
    )

    /**
     * Keys may arrive in any order, and each value goes into a local by its index; a repeated key
     * overwrites the earlier value. attribute_code is required, so the !! at construction throws
     * if the key never appears. The caller's object adapter opens and closes the JSON object
     * around this loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.Filter {
      var attribute_code: String? = null
      var count: Int? = null
      var label: String? = null
      var options: List<othermedia.retail.apollo.fragment.Filter.Option?>? = null
      var position: Int? = null
      while (true) {
        // selectName skips keys that are not in RESPONSE_NAMES and returns -1 once the object has
        // no keys left, which ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> attribute_code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list and each of its elements may both be null. obj(true) buffers each element so
          // that Option can rewind it.
          3 -> options = Option.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.Filter(
        attribute_code = attribute_code!!,
        count = count,
        label = label,
        options = options,
        position = position
      )
    }

    /**
     * Only the keys are written here; the enclosing object comes from the caller's adapter.
     * Optional values that are null are written as JSON null, not left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.Filter
    ) {
      writer.name("attribute_code")
      StringAdapter.toJson(writer, customScalarAdapters, value.attribute_code)
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("options")
      Option.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.options)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Each option object is read twice: once for __typename, and once after the rewind for the
   * FilterOption fragment fields stored at the same level.
   */
  internal object Option : Adapter<othermedia.retail.apollo.fragment.Filter.Option> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.Filter.Option {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewinding works only because Filter wrapped this adapter with obj(true), which buffers the
      // object. The first pass left the reader at the end of that object.
      reader.rewind()
      val filterOption = FilterOptionImpl_ResponseAdapter.FilterOption.fromJson(reader, customScalarAdapters)

      return othermedia.retail.apollo.fragment.Filter.Option(
        __typename = __typename!!,
        filterOption = filterOption
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.Filter.Option
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // count, label and value are written into the same object right after __typename, so an
      // option comes out as one flat object such as
      // {"__typename":…,"count":3,"label":…,"value":…}.
      FilterOptionImpl_ResponseAdapter.FilterOption.toJson(writer, customScalarAdapters, value.filterOption)
    }
  }
}
