/*
 * Converts the cart payment method data classes to and from JSON, with one adapter object per
 * class. The top-level adapter reads scalar fields with the nullable string adapter and hands
 * configuration and details to the nested adapters. The detail adapter in turn hands items to the
 * item adapter, so data moves down the same nesting as the data classes. Each adapter reads and
 * writes only the fields of an object, and the obj() wrapper around the nested adapters opens and
 * closes their objects.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object CartPaymentMethodImpl_ResponseAdapter {
  /**
   * This object has the same name as the data class, so the data class is referred to by its full
   * package name throughout.
   */
  public object CartPaymentMethod :
      Adapter<othermedia.retail.apollo.fragment.CartPaymentMethod> {
    /**
     * The position of each name is the index that fromJson's branches 0 to 5 rely on. Reordering
     * this list without reordering the branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = mutableListOf("name", "type", "brand", "brands",
        "configuration", "details")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.CartPaymentMethod {
      var name: String? = null
      var type: String? = null
      var brand: String? = null
      var brands: List<String?>? = null
      var configuration: othermedia.retail.apollo.fragment.CartPaymentMethod.Configuration? = null
      var details: List<othermedia.retail.apollo.fragment.CartPaymentMethod.Detail?>? = null
      // Reads fields until selectName returns anything outside 0 to 5, which ends the loop. A
      // field missing from the JSON keeps its null, and a field that appears twice keeps its last
      // value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This is a nullable list of nullable strings, so "brands": null gives null and ["a",
          // null] gives a two-element list holding a null.
          3 -> brands = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> configuration =
              Configuration.obj().nullable().fromJson(reader, customScalarAdapters)
          // The wrappers apply from the inside out. obj() reads each object with the Detail
          // adapter, nullable() allows a null element, list() reads the array, and the last
          // nullable() allows the whole field to be null.
          5 -> details = Detail.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The result is built only after the loop, so fields can arrive in any order.
      return othermedia.retail.apollo.fragment.CartPaymentMethod(
        name = name,
        type = type,
        brand = brand,
        brands = brands,
        configuration = configuration,
        details = details
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartPaymentMethod
    ) {
      // Every field is written in a fixed order, with nulls included. Only names and values are
      // written here, so the JSON object must already be open.
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("brands")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.brands)
      writer.name("configuration")
      Configuration.obj().nullable().toJson(writer, customScalarAdapters, value.configuration)
      writer.name("details")
      Detail.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.details)
    }
  }

  public object Configuration :
      Adapter<othermedia.retail.apollo.fragment.CartPaymentMethod.Configuration> {
    /**
     * Index 0 is merchantId and index 1 is merchantName, matching the branches below.
     */
    public val RESPONSE_NAMES: List<String> = mutableListOf("merchantId", "merchantName")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.CartPaymentMethod.Configuration {
      var merchantId: String? = null
      var merchantName: String? = null
      // This works like the top-level loop: an unmatched result stops reading, and absent fields
      // stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> merchantId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> merchantName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.CartPaymentMethod.Configuration(
        merchantId = merchantId,
        merchantName = merchantName
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartPaymentMethod.Configuration
    ) {
      writer.name("merchantId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.merchantId)
      writer.name("merchantName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.merchantName)
    }
  }

  public object Detail : Adapter<othermedia.retail.apollo.fragment.CartPaymentMethod.Detail> {
    /**
     * The order of this list fixes the indices 0 to 3 used in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = mutableListOf("key", "type", "items", "optional")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.CartPaymentMethod.Detail {
      var key: String? = null
      var type: String? = null
      var items: List<othermedia.retail.apollo.fragment.CartPaymentMethod.Item?>? = null
      var optional: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each item object is read by the Item adapter below. A null element, or a null items
          // field, is kept as null.
          2 -> items = Item.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> optional = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.CartPaymentMethod.Detail(
        key = key,
        type = type,
        items = items,
        optional = optional
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartPaymentMethod.Detail
    ) {
      // All four fields are written, null ones as JSON null, so fromJson reading this output sees
      // every name.
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("items")
      Item.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.items)
      writer.name("optional")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.optional)
    }
  }

  public object Item : Adapter<othermedia.retail.apollo.fragment.CartPaymentMethod.Item> {
    /**
     * Index 0 is id and index 1 is name.
     */
    public val RESPONSE_NAMES: List<String> = mutableListOf("id", "name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.CartPaymentMethod.Item {
      var id: String? = null
      var name: String? = null
      // Reading stops at the first unmatched result, so an item object with neither field yields
      // Item(null, null).
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.CartPaymentMethod.Item(
        id = id,
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.CartPaymentMethod.Item
    ) {
      // Both names are written, nulls included. The enclosing object is opened and closed by the
      // obj() wrapper that calls this adapter.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
