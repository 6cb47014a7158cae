/*
 * Converts a customization option rule between JSON and Kotlin. fromJson collects the eight fields
 * into nullable locals as their keys appear, then builds the rule, requiring label and type.
 * toJson writes all eight keys in the same order as RESPONSE_NAMES. The when indices in fromJson
 * are positions in RESPONSE_NAMES, so the list and the branches must change together.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductCustomizationOptionRuleImpl_ResponseAdapter {
  /**
   * Reads and writes [othermedia.retail.apollo.fragment.ProductCustomizationOptionRule] as JSON.
   */
  object ProductCustomizationOptionRule : Adapter<othermedia.retail.apollo.fragment.ProductCustomizationOptionRule> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ProductCustomizationOptionRule {
      // All locals start null, even those for label and type, so a missing key can be caught after
      // the loop.
      var _characters: String? = null
      var _label: String? = null
      var _max: Int? = null
      var _max_characters: Int? = null
      var _min: Int? = null
      var _option_id: Int? = null
      var _type: String? = null
      var _required: Boolean? = null

      loop@while(true) {
        // Each index picks one field by its position in RESPONSE_NAMES, for example 3 is
        // max_characters and 7 is required; any other result ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _characters = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // label and type use StringAdapter rather than a nullable adapter, matching their
          // non-null properties.
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _max_characters = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _option_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _required = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // If the response lacks label or type, its local is still null and the !! below throws
      // NullPointerException; missing nullable fields simply stay null.
      return othermedia.retail.apollo.fragment.ProductCustomizationOptionRule(
        characters = _characters,
        label = _label!!,
        max = _max,
        max_characters = _max_characters,
        min = _min,
        option_id = _option_id,
        type = _type!!,
        required = _required
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ProductCustomizationOptionRule) {
      // Every key is written, null values included, so the output always carries all eight names.
      writer.name("characters")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.characters)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("max")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.max)
      writer.name("max_characters")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.max_characters)
      writer.name("min")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.min)
      writer.name("option_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.option_id)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("required")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.required)
    }

    /**
     * This order defines the indices matched in fromJson; inserting a name shifts every later
     * branch.
     */
    val RESPONSE_NAMES = listOf<String>(
      "characters",
      "label",
      "max",
      "max_characters",
      "min",
      "option_id",
      "type",
      "required"
    )
  }
}
