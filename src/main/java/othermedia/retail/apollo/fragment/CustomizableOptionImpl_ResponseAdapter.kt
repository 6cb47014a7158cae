/*
 * Converts the CustomizableOption fragment and its nested value objects between Apollo JSON
 * readers and writers and Kotlin objects. The top-level CustomizableOption adapter first reads the
 * shared option fields. It then tests __typename against six option types and, for each match,
 * rewinds the reader so that type's inline-fragment adapter re-reads the same object. Those inline
 * adapters hand their nested values to the FieldValue, DropDownValue and MultipleValue adapters
 * and their "1" twins, through obj/nullable/list wrappers. Every fromJson here reads names from an
 * object the caller has already opened, and every toJson writes name/value pairs into an object
 * the caller opens and closes.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import othermedia.retail.apollo.type.PriceTypeEnum
import othermedia.retail.apollo.type.adapter.PriceTypeEnum_ResponseAdapter

/**
 * Holds one stateless adapter object per generated type. Each nested adapter keeps only its
 * RESPONSE_NAMES list, so the same instance can serve every read and write.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CustomizableOptionImpl_ResponseAdapter {

  /**
   * Adapter for the value of an area-type option, used only by OnCustomizableAreaOption below.
   * FieldValue1 has identical fields and serves the field-type option instead.
   */
  object FieldValue : Adapter<othermedia.retail.apollo.fragment.CustomizableOption.FieldValue> {
    /**
     * Indices in this list are the numbers matched in fromJson's when. A new field must be
     * appended here and given a branch with the same index; reordering the list would send values
     * into the wrong variables.
     */
    val RESPONSE_NAMES = listOf(
      "uid",
      "max_characters",
      "price",
      "price_type",
      "sku"
    )

    /**
     * Reads keys in whatever order the JSON gives them: selectName maps each key to its index in
     * RESPONSE_NAMES, and any other result, such as the end of the object, ends the loop. A
     * repeated key overwrites the earlier value, and a key that never appears leaves its variable
     * null. Example: {"sku":"S1","uid":"u7"} yields uid "u7", sku "S1" and null for
     * max_characters, price and price_type.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CustomizableOption.FieldValue {
      var uid: String? = null
      var max_characters: Int? = null
      var price: Double? = null
      var price_type: PriceTypeEnum? = null
      var sku: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // uid is the only field read with the non-nullable StringAdapter; every other field here
          // goes through a nullable adapter and accepts a JSON null.
          0 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> max_characters = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped in nullable(), so a JSON null becomes a null price_type
          // instead of being handed to the enum adapter.
          3 -> price_type = PriceTypeEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // uid!! throws a NullPointerException when the object had no uid key, so a response missing
      // uid fails here rather than yielding a FieldValue without an id.
      return othermedia.retail.apollo.fragment.CustomizableOption.FieldValue(
        uid = uid!!,
        max_characters = max_characters,
        price = price,
        price_type = price_type,
        sku = sku
      )
    }

    /**
     * Writes names and values only. The surrounding beginObject/endObject comes from the obj()
     * wrapper that OnCustomizableAreaOption puts around this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CustomizableOption.FieldValue
    ) {
      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("max_characters")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.max_characters)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("price_type")
      // nullable() writes a JSON null when price_type is null, so the key is present in the output
      // either way, like every other key here.
      PriceTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.price_type)
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
    }
  }

  /**
   * Same five fields and parsing rules as FieldValue, but only OnCustomizableFieldOption uses it,
   * so the two types can be changed independently.
   */
  object FieldValue1 : Adapter<othermedia.retail.apollo.fragment.CustomizableOption.FieldValue1> {
    val RESPONSE_NAMES = listOf(
      "uid",
      "max_characters",
      "price",
      "price_type",
      "sku"
    )

    /**
     * Parses exactly as FieldValue.fromJson does; only the constructed type differs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CustomizableOption.FieldValue1 {
      var uid: String? = null
      var max_characters: Int? = null
      var price: Double? = null
      var price_type: PriceTypeEnum? = null
      var sku: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> max_characters = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> price_type = PriceTypeEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing uid fails with a NullPointerException here, just as in FieldValue.
      return othermedia.retail.apollo.fragment.CustomizableOption.FieldValue1(
        uid = uid!!,
        max_characters = max_characters,
        price = price,
        price_type = price_type,
        sku = sku
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CustomizableOption.FieldValue1
    ) {
      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("max_characters")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.max_characters)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("price_type")
      PriceTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.price_type)
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
    }
  }

  /**
   * Adapter for one entry of a drop-down option's value list, used by
   * OnCustomizableDropDownOption. DropDownValue1 carries the same seven fields for the radio
   * option.
   */
  object DropDownValue : Adapter<othermedia.retail.apollo.fragment.CustomizableOption.DropDownValue> {
    /**
     * Seven names at indices 0 to 6, matching the when branches in fromJson one for one.
     */
    val RESPONSE_NAMES = listOf(
      "uid",
      "option_type_id",
      "price",
      "price_type",
      "sku",
      "sort_order",
      "title"
    )

    /**
     * Uses the same scan-by-name loop as FieldValue. Example:
     * {"uid":"d1","title":"Red","sort_order":2} yields uid "d1", title "Red", sort_order 2, and
     * null option_type_id, price, price_type and sku.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CustomizableOption.DropDownValue {
      var uid: String? = null
      var option_type_id: Int? = null
      var price: Double? = null
      var price_type: PriceTypeEnum? = null
      var sku: String? = null
      var sort_order: Int? = null
      var title: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> option_type_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> price_type = PriceTypeEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> sort_order = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only uid is forced non-null. A drop-down entry without uid throws a NullPointerException,
      // which propagates out of the list adapter and stops parsing of the whole list.
      return othermedia.retail.apollo.fragment.CustomizableOption.DropDownValue(
        uid = uid!!,
        option_type_id = option_type_id,
        price = price,
        price_type = price_type,
        sku = sku,
        sort_order = sort_order,
        title = title
      )
    }

    /**
     * Emits all seven keys in RESPONSE_NAMES order, with explicit nulls for unset optional fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CustomizableOption.DropDownValue
    ) {
      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("option_type_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.option_type_id)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("price_type")
      PriceTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.price_type)
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("sort_order")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sort_order)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Radio-option twin of DropDownValue, reached only through OnCustomizableRadioOption.
   */
  object DropDownValue1 : Adapter<othermedia.retail.apollo.fragment.CustomizableOption.DropDownValue1> {
    val RESPONSE_NAMES = listOf(
      "uid",
      "option_type_id",
      "price",
      "price_type",
      "sku",
      "sort_order",
      "title"
    )

    /**
     * Same parsing as DropDownValue.fromJson, but it produces a DropDownValue1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CustomizableOption.DropDownValue1 {
      var uid: String? = null
      var option_type_id: Int? = null
      var price: Double? = null
      var price_type: PriceTypeEnum? = null
      var sku: String? = null
      var sort_order: Int? = null
      var title: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> option_type_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> price_type = PriceTypeEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> sort_order = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.CustomizableOption.DropDownValue1(
        uid = uid!!,
        option_type_id = option_type_id,
        price = price,
        price_type = price_type,
        sku = sku,
        sort_order = sort_order,
        title = title
      )
    }

    /**
     * Mirrors DropDownValue.toJson for the radio-option type.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CustomizableOption.DropDownValue1
    ) {
      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("option_type_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.option_type_id)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("price_type")
      PriceTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.price_type)
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("sort_order")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sort_order)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Entry adapter for a multiple-select option's value list, used by OnCustomizableMultipleOption.
   * Its fields match DropDownValue's.
   */
  object MultipleValue : Adapter<othermedia.retail.apollo.fragment.CustomizableOption.MultipleValue> {
    val RESPONSE_NAMES = listOf(
      "uid",
      "option_type_id",
      "price",
      "price_type",
      "sku",
      "sort_order",
      "title"
    )

    /**
     * End-of-object handling and null defaults are as in FieldValue.fromJson. The loop exits the
     * first time selectName gives a value outside 0 to 6.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CustomizableOption.MultipleValue {
      var uid: String? = null
      var option_type_id: Int? = null
      var price: Double? = null
      var price_type: PriceTypeEnum? = null
      var sku: String? = null
      var sort_order: Int? = null
      var title: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> option_type_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> price_type = PriceTypeEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> sort_order = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.CustomizableOption.MultipleValue(
        uid = uid!!,
        option_type_id = option_type_id,
        price = price,
        price_type = price_type,
        sku = sku,
        sort_order = sort_order,
        title = title
      )
    }

    /**
     * Writes names only. The obj() wrapper in OnCustomizableMultipleOption opens and closes the
     * object around them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CustomizableOption.MultipleValue
    ) {
      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("option_type_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.option_type_id)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("price_type")
      PriceTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.price_type)
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("sort_order")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sort_order)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Checkbox-option twin of MultipleValue, reached only through OnCustomizableCheckboxOption.
   */
  object MultipleValue1 : Adapter<othermedia.retail.apollo.fragment.CustomizableOption.MultipleValue1> {
    val RESPONSE_NAMES = listOf(
      "uid",
      "option_type_id",
      "price",
      "price_type",
      "sku",
      "sort_order",
      "title"
    )

    /**
     * Parses exactly as MultipleValue.fromJson does.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CustomizableOption.MultipleValue1 {
      var uid: String? = null
      var option_type_id: Int? = null
      var price: Double? = null
      var price_type: PriceTypeEnum? = null
      var sku: String? = null
      var sort_order: Int? = null
      var title: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> option_type_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> price_type = PriceTypeEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> sort_order = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.CustomizableOption.MultipleValue1(
        uid = uid!!,
        option_type_id = option_type_id,
        price = price,
        price_type = price_type,
        sku = sku,
        sort_order = sort_order,
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CustomizableOption.MultipleValue1
    ) {
      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("option_type_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.option_type_id)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("price_type")
      PriceTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.price_type)
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("sort_order")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sort_order)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads the fieldValue member of an object already identified as a CustomizableFieldOption. It
   * runs after CustomizableOption.fromJson rewinds the reader, so it sees the option's shared keys
   * too. It relies on selectName to pass over keys that are not in its one-name list.
   */
  object OnCustomizableFieldOption : Adapter<othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableFieldOption> {
    val RESPONSE_NAMES = listOf(
      "fieldValue"
    )

    /**
     * fieldValue stays null both when the key is absent and when its JSON value is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableFieldOption {
      var fieldValue: othermedia.retail.apollo.fragment.CustomizableOption.FieldValue1? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() supplies the beginObject/endObject around FieldValue1's name-only parsing, and
          // nullable() turns a JSON null into a null result.
          0 -> fieldValue = FieldValue1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableFieldOption(
        fieldValue = fieldValue
      )
    }

    /**
     * Writes only the fieldValue key, into the same object as the option's shared fields.
     * CustomizableOption.toJson calls this without opening a new object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableFieldOption
    ) {
      writer.name("fieldValue")
      FieldValue1.obj().nullable().toJson(writer, customScalarAdapters, value.fieldValue)
    }
  }

  /**
   * Inline-fragment adapter for a drop-down option, holding its list of DropDownValue entries.
   */
  object OnCustomizableDropDownOption : Adapter<othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableDropDownOption> {
    val RESPONSE_NAMES = listOf(
      "dropDownValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableDropDownOption {
      var dropDownValue: List<othermedia.retail.apollo.fragment.CustomizableOption.DropDownValue?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the outside in. The outer nullable() accepts a null list,
          // list() walks the array, the inner nullable() accepts null elements, and obj() opens
          // and closes each element object. Example: [{"uid":"a"},null] gives a two-element list:
          // a DropDownValue with uid "a", then null.
          0 -> dropDownValue = DropDownValue.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableDropDownOption(
        dropDownValue = dropDownValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableDropDownOption
    ) {
      writer.name("dropDownValue")
      // Writes through the same chain, so a null list and null elements both come out as JSON
      // null.
      DropDownValue.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.dropDownValue)
    }
  }

  /**
   * Radio-option counterpart of OnCustomizableDropDownOption. It reads the same dropDownValue key
   * but builds DropDownValue1 entries.
   */
  object OnCustomizableRadioOption : Adapter<othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableRadioOption> {
    val RESPONSE_NAMES = listOf(
      "dropDownValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableRadioOption {
      var dropDownValue: List<othermedia.retail.apollo.fragment.CustomizableOption.DropDownValue1?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> dropDownValue = DropDownValue1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableRadioOption(
        dropDownValue = dropDownValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableRadioOption
    ) {
      writer.name("dropDownValue")
      DropDownValue1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.dropDownValue)
    }
  }

  /**
   * Multiple-select inline fragment whose list entries are MultipleValue.
   */
  object OnCustomizableMultipleOption : Adapter<othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableMultipleOption> {
    val RESPONSE_NAMES = listOf(
      "multipleValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableMultipleOption {
      var multipleValue: List<othermedia.retail.apollo.fragment.CustomizableOption.MultipleValue?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> multipleValue = MultipleValue.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableMultipleOption(
        multipleValue = multipleValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableMultipleOption
    ) {
      writer.name("multipleValue")
      MultipleValue.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.multipleValue)
    }
  }

  /**
   * Checkbox inline fragment. It reads the same multipleValue key as the multiple-select fragment
   * but builds MultipleValue1 entries.
   */
  object OnCustomizableCheckboxOption : Adapter<othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableCheckboxOption> {
    val RESPONSE_NAMES = listOf(
      "multipleValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableCheckboxOption {
      var multipleValue: List<othermedia.retail.apollo.fragment.CustomizableOption.MultipleValue1?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> multipleValue = MultipleValue1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableCheckboxOption(
        multipleValue = multipleValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableCheckboxOption
    ) {
      writer.name("multipleValue")
      MultipleValue1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.multipleValue)
    }
  }

  /**
   * Area-option inline fragment. It reads fieldValue like OnCustomizableFieldOption, but through
   * FieldValue instead of FieldValue1.
   */
  object OnCustomizableAreaOption : Adapter<othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableAreaOption> {
    val RESPONSE_NAMES = listOf(
      "fieldValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableAreaOption {
      var fieldValue: othermedia.retail.apollo.fragment.CustomizableOption.FieldValue? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldValue = FieldValue.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableAreaOption(
        fieldValue = fieldValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CustomizableOption.OnCustomizableAreaOption
    ) {
      writer.name("fieldValue")
      FieldValue.obj().nullable().toJson(writer, customScalarAdapters, value.fieldValue)
    }
  }

  /**
   * Adapter for the fragment as a whole: the shared option fields plus one slot per inline
   * fragment, each slot filled or left null according to __typename.
   */
  object CustomizableOption : Adapter<othermedia.retail.apollo.fragment.CustomizableOption> {
    /**
     * Only the shared fields are listed here. The inline-fragment keys (fieldValue, dropDownValue,
     * multipleValue) are not matched in this loop; the fragment adapters read them after a rewind.
     */
    val RESPONSE_NAMES = listOf(
      "__typename",
      "uid",
      "option_id",
      "required",
      "sort_order",
      "title"
    )

    /**
     * Works in two phases. The loop first reads the shared fields once. Then, for each of the six
     * option types, possibleTypes(...).evaluate tests __typename, and on a match the reader is
     * rewound and the object is read again with that type's inline adapter. Example: __typename
     * "CustomizableRadioOption" with a dropDownValue array fills onCustomizableRadioOption with
     * DropDownValue1 entries and leaves the other five slots null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.CustomizableOption {
      var __typename: String? = null
      var uid: String? = null
      var option_id: Int? = null
      var required: Boolean? = null
      var sort_order: Int? = null
      var title: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> option_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> required = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> sort_order = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException with this message when __typename is missing. After it,
      // __typename is smart-cast to non-null for the constructor and for the type tests below.
      check(__typename != null) {
        "__typename was not found"
      }
      // uid!! raises a NullPointerException for a missing uid, but only after __typename has
      // passed the check above.
      return othermedia.retail.apollo.fragment.CustomizableOption(
        __typename = __typename,
        uid = uid!!,
        option_id = option_id,
        required = required,
        sort_order = sort_order,
        title = title,
        onCustomizableAreaOption = if (possibleTypes("CustomizableAreaOption").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
        ) {
          // rewind() returns the reader to the start of the current object, so
          // OnCustomizableAreaOption can re-scan it from its first key. Without it, the inline
          // adapter would start where the loop above stopped and find no fields. The reader passed
          // in must support rewinding.
          reader.rewind()
          OnCustomizableAreaOption.fromJson(reader, customScalarAdapters)
        } else null,
        onCustomizableFieldOption = if (possibleTypes("CustomizableFieldOption").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
        ) {
          // These tests run in constructor-argument order and are independent of each other. Every
          // type that matches gets its own rewind and a full re-scan of the object.
          reader.rewind()
          OnCustomizableFieldOption.fromJson(reader, customScalarAdapters)
        } else null,
        onCustomizableDropDownOption = if (possibleTypes("CustomizableDropDownOption").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
        ) {
          reader.rewind()
          OnCustomizableDropDownOption.fromJson(reader, customScalarAdapters)
        } else null,
        onCustomizableRadioOption = if (possibleTypes("CustomizableRadioOption").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
        ) {
          reader.rewind()
          OnCustomizableRadioOption.fromJson(reader, customScalarAdapters)
        } else null,
        onCustomizableMultipleOption = if (possibleTypes("CustomizableMultipleOption").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
        ) {
          reader.rewind()
          OnCustomizableMultipleOption.fromJson(reader, customScalarAdapters)
        } else null,
        onCustomizableCheckboxOption = if (possibleTypes("CustomizableCheckboxOption").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
        ) {
          reader.rewind()
          OnCustomizableCheckboxOption.fromJson(reader, customScalarAdapters)
        } else null
      )
    }

    /**
     * Writes the shared fields first, then the keys of each non-null inline fragment into the same
     * object, so the output is flat. For example, a radio option comes out as __typename, uid,
     * option_id, required, sort_order, title, dropDownValue. No beginObject/endObject is written
     * here; the caller supplies them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CustomizableOption
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("option_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.option_id)
      writer.name("required")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.required)
      writer.name("sort_order")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sort_order)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      // A null fragment slot writes nothing at all, unlike the optional scalar fields above, which
      // are written as explicit nulls.
      if (value.onCustomizableAreaOption != null) {
        OnCustomizableAreaOption.toJson(writer, customScalarAdapters, value.onCustomizableAreaOption)
      }
      if (value.onCustomizableFieldOption != null) {
        OnCustomizableFieldOption.toJson(writer, customScalarAdapters, value.onCustomizableFieldOption)
      }
      if (value.onCustomizableDropDownOption != null) {
        OnCustomizableDropDownOption.toJson(writer, customScalarAdapters, value.onCustomizableDropDownOption)
      }
      if (value.onCustomizableRadioOption != null) {
        OnCustomizableRadioOption.toJson(writer, customScalarAdapters, value.onCustomizableRadioOption)
      }
      if (value.onCustomizableMultipleOption != null) {
        OnCustomizableMultipleOption.toJson(writer, customScalarAdapters, value.onCustomizableMultipleOption)
      }
      if (value.onCustomizableCheckboxOption != null) {
        OnCustomizableCheckboxOption.toJson(writer, customScalarAdapters, value.onCustomizableCheckboxOption)
      }
    }
  }
}
