/*
 * Converts the CartProduct fragment between Apollo's streaming JSON and its Kotlin model, in both
 * directions. CartProduct.fromJson reads the scalar fields and the thumbnail in one pass. If
 * __typename matches ConfigurableProduct, it rewinds and reads the same object again through
 * OnConfigurableProduct. That adapter nests Configurable_option lists, which nest Value lists,
 * which nest Swatch_data. Thumbnail and Swatch_data read only __typename, then rewind so the
 * GalleryImage and Swatch fragment adapters can read the same object. Each toJson writes fields in
 * the same order as the matching RESPONSE_NAMES list.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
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
import othermedia.retail.apollo.type.ProductStockStatus
import othermedia.retail.apollo.type.adapter.ProductStockStatus_ResponseAdapter

object CartProductImpl_ResponseAdapter {

  object CartProduct : Adapter<othermedia.retail.apollo.fragment.CartProduct> {
    /**
     * selectName returns the position of the matched name in this list, and the when branches
     * below depend on that position, so reordering the list means renumbering the branches.
     * configurable_options is not listed because the conditional second pass reads it.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "uid", "sku", "name",
        "stock_status", "thumbnail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.CartProduct {
      // Every local starts as null so a missing key can be detected; the required ones are checked
      // after the loop.
      var __typename: String? = null
      var uid: String? = null
      var sku: String? = null
      var name: String? = null
      var stock_status: ProductStockStatus? = null
      var thumbnail: othermedia.retail.apollo.fragment.CartProduct.Thumbnail? = null
      var onConfigurableProduct: othermedia.retail.apollo.fragment.CartProduct.OnConfigurableProduct? = null

      // Any result other than a listed index (the end of the object) breaks the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> stock_status = ProductStockStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the nested object, which Thumbnail.fromJson needs because it rewinds
          // inside it.
          5 -> thumbnail =
              CartProductImpl_ResponseAdapter.Thumbnail.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message, because the type
      // condition below cannot be evaluated without it.
      check(__typename != null) {
        "__typename was not found"
      }
      // For example, __typename "ConfigurableProduct" makes this true and fills
      // onConfigurableProduct; any type not matching the condition leaves it null.
      if (possibleTypes("ConfigurableProduct").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // rewind returns to the start of this same JSON object, so the second adapter can pick up
        // configurable_options, which the first loop passed over.
        reader.rewind()
        onConfigurableProduct =
            CartProductImpl_ResponseAdapter.OnConfigurableProduct.fromJson(reader,
            customScalarAdapters)
      }
      // uid!! throws NullPointerException if the response had no uid; sku, name, stock_status and
      // thumbnail may stay null.
      return othermedia.retail.apollo.fragment.CartProduct(
        __typename = __typename!!,
        uid = uid!!,
        sku = sku,
        name = name,
        stock_status = stock_status,
        thumbnail = thumbnail,
        onConfigurableProduct = onConfigurableProduct
      )
    }

    /**
     * Only field names and values are written here; the enclosing begin/end of the object must
     * come from the caller, such as an obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CartProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)

      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("stock_status")
      ProductStockStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.stock_status)

      writer.name("thumbnail")
      CartProductImpl_ResponseAdapter.Thumbnail.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.thumbnail)

      // A null here writes no configurable_options key at all, unlike the nullable fields above,
      // which are written as JSON null.
      if (value.onConfigurableProduct != null) {
        CartProductImpl_ResponseAdapter.OnConfigurableProduct.toJson(writer, customScalarAdapters,
            value.onConfigurableProduct)
      }
    }
  }

  /**
   * All five fields are nullable, so missing keys yield nulls instead of exceptions.
   */
  object Value : Adapter<othermedia.retail.apollo.fragment.CartProduct.Value> {
    val RESPONSE_NAMES: List<String> = listOf("uid", "default_label", "label",
        "use_default_value", "swatch_data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.CartProduct.Value {
      var uid: String? = null
      var default_label: String? = null
      var label: String? = null
      var use_default_value: Boolean? = null
      var swatch_data: othermedia.retail.apollo.fragment.CartProduct.Swatch_data? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> default_label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> use_default_value = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // Buffered for the same reason as thumbnail: Swatch_data.fromJson rewinds inside this
          // object.
          4 -> swatch_data =
              CartProductImpl_ResponseAdapter.Swatch_data.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.CartProduct.Value(
        uid = uid,
        default_label = default_label,
        label = label,
        use_default_value = use_default_value,
        swatch_data = swatch_data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CartProduct.Value
    ) {
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)

      writer.name("default_label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.default_label)

      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("use_default_value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.use_default_value)

      writer.name("swatch_data")
      CartProductImpl_ResponseAdapter.Swatch_data.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.swatch_data)
    }
  }

  /**
   * The model keeps __typename and a Swatch fragment that is parsed from the same JSON object.
   */
  object Swatch_data : Adapter<othermedia.retail.apollo.fragment.CartProduct.Swatch_data> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.CartProduct.Swatch_data {
      var __typename: String? = null
      var swatch: Swatch? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After __typename is read, rewind restarts this object so the Swatch fragment adapter sees
      // all of its fields from the beginning.
      reader.rewind()
      swatch = SwatchImpl_ResponseAdapter.Swatch.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException if the key was absent.
      return othermedia.retail.apollo.fragment.CartProduct.Swatch_data(
        __typename = __typename!!,
        swatch = swatch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CartProduct.Swatch_data
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The Swatch fragment's fields are written into the same object, right after __typename.
      SwatchImpl_ResponseAdapter.Swatch.toJson(writer, customScalarAdapters, value.swatch)
    }
  }

  /**
   * Parses one configurable option: position is optional, uid is required, and values is a list of
   * Value objects.
   */
  object Configurable_option : Adapter<othermedia.retail.apollo.fragment.CartProduct.Configurable_option> {
    val RESPONSE_NAMES: List<String> = listOf("position", "uid", "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.CartProduct.Configurable_option {
      var position: Int? = null
      var uid: String? = null
      var values: List<othermedia.retail.apollo.fragment.CartProduct.Value?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
          // Read from inside out: each element may be null, the list is built from them, and the
          // whole list may also be null, giving List<Value?>?. obj() is unbuffered because Value
          // never rewinds.
          2 -> values =
              CartProductImpl_ResponseAdapter.Value.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // uid!! throws NullPointerException if the option lacks uid.
      return othermedia.retail.apollo.fragment.CartProduct.Configurable_option(
        position = position,
        uid = uid!!,
        values = values
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CartProduct.Configurable_option
    ) {
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)

      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)

      writer.name("values")
      // Must use the same wrapper chain as fromJson so that null elements and a null list are
      // written back as JSON null.
      CartProductImpl_ResponseAdapter.Value.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * Reached only after CartProduct.fromJson has rewound. The loop lists only configurable_options,
   * so it relies on selectName passing over the other names in the object.
   */
  object OnConfigurableProduct : Adapter<othermedia.retail.apollo.fragment.CartProduct.OnConfigurableProduct> {
    val RESPONSE_NAMES: List<String> = listOf("configurable_options")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.CartProduct.OnConfigurableProduct {
      var configurable_options: List<othermedia.retail.apollo.fragment.CartProduct.Configurable_option?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> configurable_options =
              CartProductImpl_ResponseAdapter.Configurable_option.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // configurable_options stays null if the key is absent.
      return othermedia.retail.apollo.fragment.CartProduct.OnConfigurableProduct(
        configurable_options = configurable_options
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CartProduct.OnConfigurableProduct
    ) {
      writer.name("configurable_options")
      // The configurable_options key is written into the enclosing product object, not into a
      // nested one.
      CartProductImpl_ResponseAdapter.Configurable_option.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.configurable_options)
    }
  }

  /**
   * Same shape as Swatch_data, with the nested object parsed as a GalleryImage fragment.
   */
  object Thumbnail : Adapter<othermedia.retail.apollo.fragment.CartProduct.Thumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.CartProduct.Thumbnail {
      var __typename: String? = null
      var galleryImage: GalleryImage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the GalleryImage adapter reads this thumbnail object from its first field.
      reader.rewind()
      galleryImage = GalleryImageImpl_ResponseAdapter.GalleryImage.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws NullPointerException if the thumbnail object had no __typename.
      return othermedia.retail.apollo.fragment.CartProduct.Thumbnail(
        __typename = __typename!!,
        galleryImage = galleryImage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.CartProduct.Thumbnail
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The GalleryImage fragment's fields follow __typename within the same thumbnail object.
      GalleryImageImpl_ResponseAdapter.GalleryImage.toJson(writer, customScalarAdapters,
          value.galleryImage)
    }
  }
}
