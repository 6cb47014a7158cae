/*
 * Converts product customization option dependencies, and the parent entries they hold, between
 * JSON and Kotlin objects. The outer adapter reads option_id and a parents array, handing each
 * array item to the Parent adapter, which reads option_id, type and a values array. Both readers
 * gather fields into locals in whatever order keys arrive, then build the object after the loop.
 * Both writers emit keys in a fixed order.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductCustomizationOptionDependencyImpl_ResponseAdapter {
  /**
   * Reads and writes [othermedia.retail.apollo.fragment.ProductCustomizationOptionDependency] as JSON.
   */
  object ProductCustomizationOptionDependency : Adapter<othermedia.retail.apollo.fragment.ProductCustomizationOptionDependency> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ProductCustomizationOptionDependency {
      // Every field starts as null, so a key absent from the response leaves that property null
      // instead of failing.
      var _option_id: Int? = null
      var _parents: List<othermedia.retail.apollo.fragment.ProductCustomizationOptionDependency.Parent?>? = null

      loop@while(true) {
        // selectName gives the position of the next key in RESPONSE_NAMES, so 0 is option_id and 1
        // is parents; any other result ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _option_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable lets parents itself be null, list reads an array, the inner
          // nullable lets each item be null, and obj parses each object item with Parent; for
          // example [null, {"option_id": 3}] gives a two-item list holding null and one Parent.
          1 -> _parents = Parent.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return othermedia.retail.apollo.fragment.ProductCustomizationOptionDependency(
        option_id = _option_id,
        parents = _parents
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ProductCustomizationOptionDependency) {
      // Keys are written in a fixed order, and each one is written even when its value is null.
      writer.name("option_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.option_id)
      writer.name("parents")
      Parent.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.parents)
    }

    /**
     * The when branches in fromJson match positions in this list, so reordering it changes which
     * field each key fills.
     */
    val RESPONSE_NAMES = listOf<String>("option_id", "parents")
  }

  /**
   * Reads and writes [othermedia.retail.apollo.fragment.ProductCustomizationOptionDependency.Parent] as JSON.
   */
  object Parent : Adapter<othermedia.retail.apollo.fragment.ProductCustomizationOptionDependency.Parent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ProductCustomizationOptionDependency.Parent {
      var _option_id: Int? = null
      var _type: String? = null
      var _values: List<Int?>? = null

      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _option_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // values may be null or an array whose entries may each be null, for example [1, null,
          // 4].
          2 -> _values = NullableIntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return othermedia.retail.apollo.fragment.ProductCustomizationOptionDependency.Parent(
        option_id = _option_id,
        type = _type,
        values = _values
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ProductCustomizationOptionDependency.Parent) {
      writer.name("option_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.option_id)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("values")
      NullableIntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.values)
    }

    val RESPONSE_NAMES = listOf<String>("option_id", "type", "values")
  }
}
