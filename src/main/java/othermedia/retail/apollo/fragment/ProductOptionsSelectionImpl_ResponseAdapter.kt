/*
 * Converts ProductOptionsSelection fragment data to and from JSON, with one adapter object per
 * data class. Reading goes from the top adapter through Configurable_product_options_selection
 * into Variant and Media_gallery, and each adapter matches JSON keys by their index in its
 * RESPONSE_NAMES list. Variant and Media_gallery are used buffered and are rewound, so after
 * taking __typename they pass the same JSON object to the ProductSummary and GalleryImage fragment
 * adapters. Writing follows the same order and emits every key, with null values written as null.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductOptionsSelectionImpl_ResponseAdapter {
  object ProductOptionsSelection :
      Adapter<othermedia.retail.apollo.fragment.ProductOptionsSelection> {
    /**
     * The position of each name in this list is the index that selectName returns, so this order
     * must match the branches of the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("uid", "sku",
        "configurable_product_options_selection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ProductOptionsSelection {
      var __uid: String? = null
      var __sku: String? = null
      var configurable_product_options_selection: othermedia.retail.apollo.fragment.ProductOptionsSelection.Configurable_product_options_selection? = null

      // Keys may arrive in any order, and each lands in its matching variable. The loop ends when
      // selectName returns anything other than 0, 1 or 2.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __uid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> configurable_product_options_selection =
                Configurable_product_options_selection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // uid!! throws a NullPointerException if no uid key was read, while sku and the options
      // selection may stay null.
      return othermedia.retail.apollo.fragment.ProductOptionsSelection(
        uid = __uid!!,
        sku = __sku,
        configurable_product_options_selection = configurable_product_options_selection
      )
    }

    /**
     * This method opens no JSON object itself, and the nested adapters below rely on obj() to do
     * that. It writes the three keys in RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ProductOptionsSelection
    ) {
      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("configurable_product_options_selection")
      Configurable_product_options_selection.obj().nullable().toJson(writer, customScalarAdapters, value.configurable_product_options_selection)
    }
  }

  object Configurable_product_options_selection :
      Adapter<othermedia.retail.apollo.fragment.ProductOptionsSelection.Configurable_product_options_selection> {
    val RESPONSE_NAMES: List<String> = listOf("variant", "media_gallery")

    /**
     * Either key may be missing, and the matching field then stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ProductOptionsSelection.Configurable_product_options_selection {
      var variant: othermedia.retail.apollo.fragment.ProductOptionsSelection.Variant? = null
      var media_gallery: List<othermedia.retail.apollo.fragment.ProductOptionsSelection.Media_gallery?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the variant object, which lets Variant.fromJson rewind it, and
          // nullable() accepts a JSON null.
          0 -> variant =
                Variant.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The inner nullable() allows null list items and the outer one allows a null list. For
          // example, [null, {...}] yields a two-element list whose first item is null.
          1 -> media_gallery =
                Media_gallery.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.ProductOptionsSelection.Configurable_product_options_selection(
        variant = variant,
        media_gallery = media_gallery
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ProductOptionsSelection.Configurable_product_options_selection
    ) {
      writer.name("variant")
      Variant.obj(true).nullable().toJson(writer, customScalarAdapters, value.variant)
      writer.name("media_gallery")
      Media_gallery.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.media_gallery)
    }
  }

  object Variant : Adapter<othermedia.retail.apollo.fragment.ProductOptionsSelection.Variant> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ProductOptionsSelection.Variant {
      var __typename: String? = null
      // The loop reads keys until selectName returns something other than 0. If no __typename was
      // found, __typename!! below throws.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The rewind works because this adapter is used through obj(true). It lets the
      // ProductSummary fragment adapter read the same fields again from the start of the object,
      // __typename included.
      reader.rewind()
      val productSummary = ProductSummaryImpl_ResponseAdapter.ProductSummary.fromJson(reader, customScalarAdapters)
      return othermedia.retail.apollo.fragment.ProductOptionsSelection.Variant(
        __typename = __typename!!,
        productSummary = productSummary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ProductOptionsSelection.Variant
    ) {
      // The ProductSummary adapter is called directly, not through obj(), so this code opens no
      // nested object for it.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductSummaryImpl_ResponseAdapter.ProductSummary.toJson(writer, customScalarAdapters,
          value.productSummary)
    }
  }

  /**
   * This adapter follows the same pattern as Variant: it takes __typename, then rewinds so the
   * GalleryImage fragment adapter reads the whole gallery entry.
   */
  object Media_gallery : Adapter<othermedia.retail.apollo.fragment.ProductOptionsSelection.Media_gallery> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ProductOptionsSelection.Media_gallery {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      reader.rewind()
      val galleryImage = GalleryImageImpl_ResponseAdapter.GalleryImage.fromJson(reader, customScalarAdapters)
      return othermedia.retail.apollo.fragment.ProductOptionsSelection.Media_gallery(
        __typename = __typename!!,
        galleryImage = galleryImage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ProductOptionsSelection.Media_gallery
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This mirrors fromJson: the GalleryImage output goes into the same object as __typename.
      GalleryImageImpl_ResponseAdapter.GalleryImage.toJson(writer, customScalarAdapters,
          value.galleryImage)
    }
  }
}
