/*
 * Converts the cart-item customizable option fragment between JSON and its data class. The outer
 * adapter reads the option's scalar fields by their position in RESPONSE_NAMES and passes the
 * values array to the Value adapter. That adapter is wrapped so that each array element is read as
 * its own object and may be JSON null. Every field of both the option and its values is required,
 * so reading ends by asserting each one with !! and fails if any is missing. Writing emits the
 * same names in the same order, as bare name/value pairs inside an object that the caller has
 * opened.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CartItemCustomizableOptionImpl_ResponseAdapter {
  object CartItemCustomizableOption: Adapter<othermedia.retail.apollo.fragment.CartItemCustomizableOption> {
    /**
     * The order must match branches 0 to 4 in fromJson, because selectName returns the position of
     * the matched name.
     */
    val RESPONSE_NAMES: List<String> = listOf("customizable_option_uid", "id", "label", "sort_order", "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItemCustomizableOption {
      var _customizable_option_uid: String? = null
      var _id: Int? = null
      var _label: String? = null
      var _sort_order: Int? = null
      var _values: List<othermedia.retail.apollo.fragment.CartItemCustomizableOption.Value?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _customizable_option_uid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _sort_order = IntAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers read inside-out: obj() reads one object, nullable() lets an element be
          // null, and list() maps over the array. So [{...}, null] gives a two-entry list whose
          // second entry is null, while the list itself must still be present.
          4 -> _values = Value.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without sort_order leaves _sort_order null, and the !! throws
      // NullPointerException here.
      return othermedia.retail.apollo.fragment.CartItemCustomizableOption(
        customizable_option_uid = _customizable_option_uid!!,
        id = _id!!,
        label = _label!!,
        sort_order = _sort_order!!,
        values = _values!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: othermedia.retail.apollo.fragment.CartItemCustomizableOption) {
      writer.name("customizable_option_uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.customizable_option_uid)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("sort_order")
      IntAdapter.toJson(writer, customScalarAdapters, value.sort_order)
      writer.name("values")
      Value.obj().nullable().list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  object Value: Adapter<othermedia.retail.apollo.fragment.CartItemCustomizableOption.Value> {
    val RESPONSE_NAMES: List<String> = listOf("customizable_option_value_uid", "id", "label", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CartItemCustomizableOption.Value {
      var _customizable_option_value_uid: String? = null
      var _id: Int? = null
      var _label: String? = null
      var _value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _customizable_option_value_uid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.CartItemCustomizableOption.Value(
        customizable_option_value_uid = _customizable_option_value_uid!!,
        id = _id!!,
        label = _label!!,
        `value` = _value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: othermedia.retail.apollo.fragment.CartItemCustomizableOption.Value) {
      writer.name("customizable_option_value_uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.customizable_option_value_uid)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("value")
      // value is the parameter here, and value.`value` is its field of the same name.
      StringAdapter.toJson(writer, customScalarAdapters, value.`value`)
    }
  }
}
