/*
 * Converts JSON responses for the ConfigurableProductDetails fragment to and from its Kotlin data
 * classes, with one adapter object per nested type. The top-level adapter reads options,
 * configurable_options and variants as nullable lists of nullable items. It hands each element to
 * the matching nested adapter. Option, Swatch_data and Variant read only __typename themselves,
 * then rewind and let another fragment adapter read the same object, so their callers wrap them
 * with obj(true) to buffer that object first. Any field absent from the input is left null.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ConfigurableProductDetailsImpl_ResponseAdapter {
  /**
   * Reads an option entry in two passes over one JSON object: first its __typename, then, after
   * rewinding, the whole object again through the CustomizableOption fragment adapter. The rewind
   * depends on a buffered reader, which is why ConfigurableProductDetails wraps this adapter with
   * obj(true).
   */
  object Option : Adapter<othermedia.retail.apollo.fragment.ConfigurableProductDetails.Option> {
    /**
     * Field names this adapter picks out; selectName reports a match as a position in this list.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ConfigurableProductDetails.Option {
      var __typename: String? = null
      while (true) {
        // selectName gives the index of the next known field in RESPONSE_NAMES; any other result
        // ends the loop, so a field that never appears keeps its null start value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of the buffered object, so the fragment adapter sees
      // the object from its beginning rather than after the fields already consumed here.
      reader.rewind()
      val customizableOption = CustomizableOptionImpl_ResponseAdapter.CustomizableOption.fromJson(reader, customScalarAdapters)
      // The !! throws a NullPointerException if the object had no __typename, so that field is
      // required.
      return othermedia.retail.apollo.fragment.ConfigurableProductDetails.Option(
        __typename = __typename!!,
        customizableOption = customizableOption
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ConfigurableProductDetails.Option) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call: the fragment adapter adds its own fields to the same
      // object, after __typename.
      CustomizableOptionImpl_ResponseAdapter.CustomizableOption.toJson(writer, customScalarAdapters, value.customizableOption)
    }
  }

  /**
   * Reads a configurable option in one pass with no rewind, so its caller wraps it in plain obj()
   * without buffering. Only uid is required; the other four fields may be missing or null.
   */
  object Configurable_option : Adapter<othermedia.retail.apollo.fragment.ConfigurableProductDetails.Configurable_option> {
    val RESPONSE_NAMES: List<String> = listOf(
    "attribute_code",
        "label",
        "position",
        "uid",
        "values"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ConfigurableProductDetails.Configurable_option {
      var attribute_code: String? = null
      var label: String? = null
      var position: Int? = null
      var uid: String? = null
      var values: List<othermedia.retail.apollo.fragment.ConfigurableProductDetails.Value?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> attribute_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
          // The adapter chain reads from the inside out: each element is a Value object or null,
          // and the list itself may be null. For example, "values": [null, {...}] gives a two-item
          // list whose first item is null.
          4 -> values = Value.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // uid!! throws a NullPointerException when the response had no uid; every other field passes
      // through as read.
      return othermedia.retail.apollo.fragment.ConfigurableProductDetails.Configurable_option(
        attribute_code = attribute_code,
        label = label,
        position = position,
        uid = uid!!,
        values = values
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order, passing null properties to the nullable adapters
     * instead of skipping them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ConfigurableProductDetails.Configurable_option) {
      writer.name("attribute_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.attribute_code)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("values")
      Value.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * Unlike Configurable_option, this adapter reads uid with the nullable adapter, so a Value
   * without a uid is accepted.
   */
  object Value : Adapter<othermedia.retail.apollo.fragment.ConfigurableProductDetails.Value> {
    val RESPONSE_NAMES: List<String> = listOf(
    "default_label",
        "label",
        "use_default_value",
        "uid",
        "swatch_data"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ConfigurableProductDetails.Value {
      var default_label: String? = null
      var label: String? = null
      var use_default_value: Boolean? = null
      var uid: String? = null
      var swatch_data: othermedia.retail.apollo.fragment.ConfigurableProductDetails.Swatch_data? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> default_label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> use_default_value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // swatch_data is wrapped with obj(true) because Swatch_data.fromJson rewinds the reader
          // after reading __typename.
          4 -> swatch_data = Swatch_data.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.ConfigurableProductDetails.Value(
        default_label = default_label,
        label = label,
        use_default_value = use_default_value,
        uid = uid,
        swatch_data = swatch_data
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ConfigurableProductDetails.Value) {
      writer.name("default_label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.default_label)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("use_default_value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.use_default_value)
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("swatch_data")
      Swatch_data.obj(true).nullable().toJson(writer, customScalarAdapters, value.swatch_data)
    }
  }

  /**
   * Uses the same two-pass scheme as Option: __typename first, then a rewind and the Swatch
   * fragment adapter over the same object.
   */
  object Swatch_data : Adapter<othermedia.retail.apollo.fragment.ConfigurableProductDetails.Swatch_data> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ConfigurableProductDetails.Swatch_data {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on the buffered reader that obj(true) in Value sets up.
      reader.rewind()
      val swatch = SwatchImpl_ResponseAdapter.Swatch.fromJson(reader, customScalarAdapters)
      return othermedia.retail.apollo.fragment.ConfigurableProductDetails.Swatch_data(
        __typename = __typename!!,
        swatch = swatch
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ConfigurableProductDetails.Swatch_data) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The Swatch adapter appends its fields to the object that already holds __typename.
      SwatchImpl_ResponseAdapter.Swatch.toJson(writer, customScalarAdapters, value.swatch)
    }
  }

  /**
   * Uses the same two-pass scheme as Option and hands the rewound object to the
   * ConfigurableProductVariant fragment adapter.
   */
  object Variant : Adapter<othermedia.retail.apollo.fragment.ConfigurableProductDetails.Variant> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ConfigurableProductDetails.Variant {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val configurableProductVariant = ConfigurableProductVariantImpl_ResponseAdapter.ConfigurableProductVariant.fromJson(reader, customScalarAdapters)
      return othermedia.retail.apollo.fragment.ConfigurableProductDetails.Variant(
        __typename = __typename!!,
        configurableProductVariant = configurableProductVariant
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ConfigurableProductDetails.Variant) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConfigurableProductVariantImpl_ResponseAdapter.ConfigurableProductVariant.toJson(writer, customScalarAdapters, value.configurableProductVariant)
    }
  }

  /**
   * Entry adapter for the fragment itself. All three fields are optional lists, and an absent
   * field stays null rather than becoming an empty list.
   */
  object ConfigurableProductDetails : Adapter<othermedia.retail.apollo.fragment.ConfigurableProductDetails> {
    val RESPONSE_NAMES: List<String> = listOf(
    "options",
        "configurable_options",
        "variants"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ConfigurableProductDetails {
      var options: List<othermedia.retail.apollo.fragment.ConfigurableProductDetails.Option?>? = null
      var configurable_options: List<othermedia.retail.apollo.fragment.ConfigurableProductDetails.Configurable_option?>? = null
      var variants: List<othermedia.retail.apollo.fragment.ConfigurableProductDetails.Variant?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Option and Variant items use obj(true) because their fromJson rewinds;
          // Configurable_option items use obj() because they are read in one pass.
          0 -> options = Option.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> configurable_options = Configurable_option.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> variants = Variant.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.ConfigurableProductDetails(
        options = options,
        configurable_options = configurable_options,
        variants = variants
      )
    }

    /**
     * Each list goes through the same adapter chain that fromJson uses, so the buffering choice
     * and the nullability of lists and items match on both sides.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ConfigurableProductDetails) {
      writer.name("options")
      Option.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.options)
      writer.name("configurable_options")
      Configurable_option.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.configurable_options)
      writer.name("variants")
      Variant.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.variants)
    }
  }
}
