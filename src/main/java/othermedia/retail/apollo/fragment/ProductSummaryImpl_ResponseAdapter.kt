/*
 * Converts a product between JSON and the ProductSummary fragment model, reading keys in any order
 * and writing them back in a fixed order. The top-level adapter maps each key to a branch by its
 * index in RESPONSE_NAMES. It hands scalar fields to the standard Apollo adapters and nested
 * objects to the five sibling adapters. Each sibling reads only __typename, then calls rewind() so
 * a fragment adapter can parse the same object again from its start. The obj(true) wrapping asks
 * Apollo for a buffered object, which is what lets those rewinds replay it.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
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

object ProductSummaryImpl_ResponseAdapter {

  object ProductSummary : Adapter<othermedia.retail.apollo.fragment.ProductSummary> {
    /**
     * The when branches in fromJson match on positions in this list, so reordering or inserting a
     * name silently shifts which branch reads which key.
     */
    val RESPONSE_NAMES = listOf(
      "uid",
      "sku",
      "name",
      "only_x_left_in_stock",
      "stock_status",
      "categories",
      "meta_description",
      "description",
      "thumbnail",
      "price_range",
      "banner"
    )

    /**
     * Keys can arrive in any order, so each field is held in a nullable local until the object is
     * exhausted. A key that never appears leaves its local null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ProductSummary {
      var uid: String? = null
      var sku: String? = null
      var name: String? = null
      var only_x_left_in_stock: Double? = null
      var stock_status: ProductStockStatus? = null
      var categories: List<othermedia.retail.apollo.fragment.ProductSummary.Category?>? = null
      var meta_description: String? = null
      var description: othermedia.retail.apollo.fragment.ProductSummary.Description? = null
      var thumbnail: othermedia.retail.apollo.fragment.ProductSummary.Thumbnail? = null
      var price_range: othermedia.retail.apollo.fragment.ProductSummary.Price_range? = null
      var banner: List<othermedia.retail.apollo.fragment.ProductSummary.Banner?>? = null

      // The loop ends only through the else branch, once selectName returns an index outside this
      // list.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // uid is the only scalar read with the non-nullable StringAdapter; every other scalar
          // uses a nullable adapter and accepts a JSON null.
          0 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> only_x_left_in_stock = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> stock_status = ProductStockStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The wrappers apply from the inside out. Each element may be null, the list itself may
          // be null, and every present element is buffered for Category's rewind. For example,
          // [null, {"__typename":"CategoryTree"}] yields a two-element list whose first entry is
          // null.
          5 -> categories = Category.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> meta_description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> description = Description.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> thumbnail = Thumbnail.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // price_range is the only object field with no nullable() wrapper, matching its required
          // property below.
          9 -> price_range = Price_range.obj(true).fromJson(reader, customScalarAdapters)
          10 -> banner = Banner.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else              -> break
        }
      }
      // If the uid or price_range key was absent, the !! on that field throws a
      // NullPointerException here. All other fields may stay null.
      return othermedia.retail.apollo.fragment.ProductSummary(
        uid = uid!!,
        sku = sku,
        name = name,
        only_x_left_in_stock = only_x_left_in_stock,
        stock_status = stock_status,
        categories = categories,
        meta_description = meta_description,
        description = description,
        thumbnail = thumbnail,
        price_range = price_range!!,
        banner = banner
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, and nullable adapters emit an explicit
     * null rather than skipping the key. Only names and values are written here; opening and
     * closing the enclosing object is left to the caller or the obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ProductSummary) {
      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("only_x_left_in_stock")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.only_x_left_in_stock)
      writer.name("stock_status")
      ProductStockStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.stock_status)
      writer.name("categories")
      Category.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.categories)
      writer.name("meta_description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.meta_description)
      writer.name("description")
      Description.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("thumbnail")
      Thumbnail.obj(true).nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("price_range")
      Price_range.obj(true).toJson(writer, customScalarAdapters, value.price_range)
      writer.name("banner")
      Banner.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.banner)
    }
  }

  /**
   * Unlike the other nested adapters, Category attaches its fragment only for one concrete type,
   * so categorySummary can be null even when the object is present.
   */
  object Category : Adapter<othermedia.retail.apollo.fragment.ProductSummary.Category> {
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ProductSummary.Category {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else              -> break
        }
      }
      // A missing __typename fails here with an IllegalStateException before any fragment parsing.
      // The sibling adapters defer the check to a !! after parsing.
      check(__typename != null) { "__typename was not found" }

      var categorySummary: CategorySummary? = null
      // The fragment applies only when __typename is CategoryTree. For example, "CategoryTree"
      // leads to parsing categorySummary, while any other type name leaves it null and the reader
      // is not rewound.
      if (possibleTypes("CategoryTree").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed the object, so it must be replayed from its start
        // for the fragment adapter.
        reader.rewind()
        categorySummary = CategorySummaryImpl_ResponseAdapter.CategorySummary.fromJson(reader, customScalarAdapters)
      }
      return othermedia.retail.apollo.fragment.ProductSummary.Category(
          __typename = __typename,
          categorySummary = categorySummary
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ProductSummary.Category) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written only when one was parsed, so the output mirrors the
      // shape that was read.
      if (value.categorySummary != null) {
        CategorySummaryImpl_ResponseAdapter.CategorySummary.toJson(writer, customScalarAdapters, value.categorySummary)
      }
    }
  }

  /**
   * The HTMLContent fragment is applied unconditionally, whatever the __typename.
   */
  object Description : Adapter<othermedia.retail.apollo.fragment.ProductSummary.Description> {
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ProductSummary.Description {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else              -> break
        }
      }
      // Without this rewind, the fragment adapter would start at the end of the already-consumed
      // object and find none of its fields.
      reader.rewind()
      val htmlContent = HTMLContentImpl_ResponseAdapter.HTMLContent.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has parsed, so a missing type name surfaces
      // here as a NullPointerException.
      return othermedia.retail.apollo.fragment.ProductSummary.Description(
           __typename = __typename!!,
           HTMLContent = htmlContent
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ProductSummary.Description) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written flat into the same object after __typename, not as a
      // nested object.
      HTMLContentImpl_ResponseAdapter.HTMLContent.toJson(writer, customScalarAdapters, value.HTMLContent)

    }
  }

  /**
   * Follows the same pattern as Description, but fills the GalleryImage fragment.
   */
  object Thumbnail : Adapter<othermedia.retail.apollo.fragment.ProductSummary.Thumbnail> {
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ProductSummary.Thumbnail {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else              -> break
        }
      }
      // Rewinding lets GalleryImage re-read the whole object, including keys the loop above
      // skipped.
      reader.rewind()
      val galleryImage = GalleryImageImpl_ResponseAdapter.GalleryImage.fromJson(reader, customScalarAdapters)
      return othermedia.retail.apollo.fragment.ProductSummary.Thumbnail(
           __typename = __typename!!,
           galleryImage = galleryImage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ProductSummary.Thumbnail) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // GalleryImage fields go into the same object as __typename.
      GalleryImageImpl_ResponseAdapter.GalleryImage.toJson(writer, customScalarAdapters, value.galleryImage)

    }
  }

  /**
   * Reached only through the non-nullable price_range branch. A Price_range is therefore always
   * required in a ProductSummary.
   */
  object Price_range : Adapter<othermedia.retail.apollo.fragment.ProductSummary.Price_range> {
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ProductSummary.Price_range {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else              -> break
        }
      }
      // Rewinding lets ProductPricing read the buffered object from its first key.
      reader.rewind()
      val productPricing = ProductPricingImpl_ResponseAdapter.ProductPricing.fromJson(reader, customScalarAdapters)
      return othermedia.retail.apollo.fragment.ProductSummary.Price_range(
           __typename = __typename!!,
           productPricing = productPricing
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ProductSummary.Price_range) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Pricing fields are appended flat after __typename in the same object.
      ProductPricingImpl_ResponseAdapter.ProductPricing.toJson(writer, customScalarAdapters, value.productPricing)

    }
  }

  /**
   * Used per element of the banner list, with each non-null element parsed into a ProductBanner
   * fragment.
   */
  object Banner : Adapter<othermedia.retail.apollo.fragment.ProductSummary.Banner> {
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ProductSummary.Banner {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else              -> break
        }
      }
      // Each list element is buffered separately, so this rewind replays only the current banner
      // object.
      reader.rewind()
      val productBanner = ProductBannerImpl_ResponseAdapter.ProductBanner.fromJson(reader, customScalarAdapters)
      return othermedia.retail.apollo.fragment.ProductSummary.Banner(
           __typename = __typename!!,
           productBanner = productBanner
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ProductSummary.Banner) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Banner fields are written flat after __typename within the current element.
      ProductBannerImpl_ResponseAdapter.ProductBanner.toJson(writer, customScalarAdapters, value.productBanner)

    }
  }
}
