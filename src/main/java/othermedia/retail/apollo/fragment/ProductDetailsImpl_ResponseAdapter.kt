/*
 * Converts the ProductDetails fragment and its nested objects between Apollo's JSON reader and
 * writer and the Kotlin model classes. Each adapter reads its own fields by matching key names
 * against RESPONSE_NAMES. It then rewinds the reader and hands the same JSON object to another
 * fragment adapter, so one object feeds several models. The root adapter decides which
 * product-specific fragment to parse by testing __typename against a concrete type name. Writing
 * runs the other way: the fields go out in a fixed order, then each non-null fragment adapter adds
 * its own fields to the same JSON object.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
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

import othermedia.retail.apollo.type.ProductStockStatus
import othermedia.retail.apollo.type.adapter.ProductStockStatus_ResponseAdapter

/**
 * Holds the adapter for the fragment root and one adapter per nested object field. The root
 * reaches the nested adapters through obj(true), which buffers each nested object so their rewind
 * calls can go back over it.
 */
object `ProductDetailsImpl_ResponseAdapter` {

  /**
   * Adapter for the fragment root. fromJson needs a reader that can rewind to the start of the
   * current object, because the type-conditional fragments read that object a second time.
   */
  object `ProductDetails` : Adapter<othermedia.retail.apollo.fragment.ProductDetails> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson are keyed on
     * those positions. Adding, removing or reordering a name must be matched there.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename", "uid", "sku", "id", "name", "only_x_left_in_stock", "stock_status", "categories",
      "meta_description", "description", "media_gallery", "price_range", "banner"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ProductDetails {
      // Every field starts as null so that missing keys can be told apart. The fields that must be
      // present are checked after the loop.
      var __typename: String? = null
      var uid: String? = null
      var sku: String? = null
      var id: Int? = null
      var name: String? = null
      var only_x_left_in_stock: Double? = null
      var stock_status: ProductStockStatus? = null
      var categories: List<othermedia.retail.apollo.fragment.ProductDetails.Category?>? = null
      var meta_description: String? = null
      var description: othermedia.retail.apollo.fragment.ProductDetails.Description? = null
      var media_gallery: List<othermedia.retail.apollo.fragment.ProductDetails.Media_gallery?>? = null
      var price_range: othermedia.retail.apollo.fragment.ProductDetails.Price_range? = null
      var banner: List<othermedia.retail.apollo.fragment.ProductDetails.Banner?>? = null
      // Keys may arrive in any order. Each pass consumes one matched key's value, and the else
      // branch leaves the loop once selectName gives no index in the list.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // __typename and uid use the non-null StringAdapter, unlike the nullable adapters used
          // for the other scalars.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)

          2 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          3 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)

          4 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          5 -> only_x_left_in_stock = NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)

          // The enum is read through its own adapter, wrapped so that a JSON null gives a null
          // status.
          6 -> stock_status = ProductStockStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)

          // Read from the outside in, the chain accepts a null list, then a list whose items may
          // each be null. For example, "categories": [null, {...}] yields a two-element list
          // holding null and one Category.
          7 -> categories =
              `Category`.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)

          8 -> meta_description = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)

          9 -> description = `Description`.obj(true).nullable().fromJson(reader, customScalarAdapters)

          10 -> media_gallery =
              `Media_gallery`.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)

          // Unlike the other object fields, price_range has no nullable() wrapper; its presence is
          // enforced with !! on return.
          11 -> price_range = `Price_range`.obj(true).fromJson(reader,
              customScalarAdapters)

          12 -> banner =
              `Banner`.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // Throws IllegalStateException if the response has no __typename, because the type checks
      // below depend on it.
      check(__typename != null) { "__typename was not found" }
      // Fragments on concrete types re-read the object from its start
      var simpleProductDetails_0: SimpleProductDetails? = null
      // True when __typename is SimpleProduct. A "ConfigurableProduct" response, for example,
      // skips this block and leaves simpleProductDetails_0 null.
      if(possibleTypes("SimpleProduct").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Goes back to the start of the object, because the loop above has already consumed it.
        reader.rewind()
        simpleProductDetails_0 =
            `SimpleProductDetailsImpl_ResponseAdapter`.`SimpleProductDetails`.fromJson(reader,
            customScalarAdapters)
      }

      // This check is independent of the one above and has its own rewind, so each fragment sees
      // the full object. Each check names a single type, so at most one of the two matches a given
      // __typename.
      var configurableProductDetails_1: ConfigurableProductDetails? = null
      if(possibleTypes("ConfigurableProduct").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        configurableProductDetails_1 =
            `ConfigurableProductDetailsImpl_ResponseAdapter`.`ConfigurableProductDetails`.fromJson(reader,
            customScalarAdapters)
      }

      // uid!! and price_range!! throw NullPointerException when either key was missing from the
      // response. The two fragment fields stay null when their type check failed.
      return othermedia.retail.apollo.fragment.ProductDetails(
        __typename = __typename,
        uid = uid!!,
        sku = sku,
        id = id,
        name = name,
        only_x_left_in_stock = only_x_left_in_stock,
        stock_status = stock_status,
        categories = categories,
        meta_description = meta_description,
        description = description,
        media_gallery = media_gallery,
        price_range = price_range!!,
        banner = banner,
        simpleProductDetails = simpleProductDetails_0,
        configurableProductDetails = configurableProductDetails_1
      )
    }

    /**
     * Writes only name/value pairs. Opening and closing the enclosing JSON object is left to the
     * caller, which is what lets the fragment adapters below add their fields to the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ProductDetails
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)

      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)

      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("only_x_left_in_stock")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.only_x_left_in_stock)

      writer.name("stock_status")
      ProductStockStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.stock_status)

      writer.name("categories")
      // Uses the same adapter chain as fromJson, so a list written here reads back with the same
      // null handling.
      `Category`.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.categories)

      writer.name("meta_description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.meta_description)

      writer.name("description")
      `Description`.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.description)

      writer.name("media_gallery")
      `Media_gallery`.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.media_gallery)

      writer.name("price_range")
      // Has no nullable() wrapper, matching the non-null price_range property.
      `Price_range`.obj(true).toJson(writer, customScalarAdapters, value.price_range)

      writer.name("banner")
      `Banner`.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.banner)

      // A fragment's fields are written inline after the shared fields, not under a key of their
      // own. They are written only when that fragment was read, mirroring the type checks in
      // fromJson.
      if(value.simpleProductDetails != null) {
        `SimpleProductDetailsImpl_ResponseAdapter`.`SimpleProductDetails`.toJson(writer,
            customScalarAdapters, value.simpleProductDetails)
      }
      if(value.configurableProductDetails != null) {
        `ConfigurableProductDetailsImpl_ResponseAdapter`.`ConfigurableProductDetails`.toJson(writer,
            customScalarAdapters, value.configurableProductDetails)
      }
    }
  }

  /**
   * Adapter for each category entry. Its only direct field is __typename; all other data comes
   * through the CategorySummary fragment.
   */
  object `Category` : Adapter<othermedia.retail.apollo.fragment.ProductDetails.Category> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ProductDetails.Category {
      var __typename: String? = null
      var categorySummary: CategorySummary? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      check(__typename != null) { "__typename was not found" }
      // The summary is parsed only for the CategoryTree type. Any other __typename gives a
      // Category whose categorySummary is null.
      if(possibleTypes("CategoryTree").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        categorySummary = `CategorySummaryImpl_ResponseAdapter`.`CategorySummary`.fromJson(reader,
            customScalarAdapters)
      }

      return othermedia.retail.apollo.fragment.ProductDetails.Category(
        __typename = __typename,
        categorySummary = categorySummary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ProductDetails.Category
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When the summary is null, nothing is written here, so the object carries only __typename.
      if(value.categorySummary != null) {
        `CategorySummaryImpl_ResponseAdapter`.`CategorySummary`.toJson(writer, customScalarAdapters,
            value.categorySummary)
      }
    }
  }

  /**
   * Description, Media_gallery, Price_range and Banner share one shape: read __typename, rewind,
   * then parse the whole object again with a single fragment adapter that always runs.
   */
  object `Description` : Adapter<othermedia.retail.apollo.fragment.ProductDetails.Description> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ProductDetails.Description {
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // Unlike Category, there is no type check here, so the HTMLContent fragment is always parsed
      // and is never null.
      reader.rewind()
      val hTMLContent = `HTMLContentImpl_ResponseAdapter`.`HTMLContent`.fromJson(reader, customScalarAdapters)

      // A missing __typename throws NullPointerException here, rather than the
      // IllegalStateException from check() used in the root and Category adapters.
      return othermedia.retail.apollo.fragment.ProductDetails.Description(
        __typename = __typename!!,
        hTMLContent = hTMLContent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ProductDetails.Description
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object, with no key of their own.
      `HTMLContentImpl_ResponseAdapter`.`HTMLContent`.toJson(writer, customScalarAdapters,
          value.hTMLContent)
    }
  }

  object `Media_gallery` : Adapter<othermedia.retail.apollo.fragment.ProductDetails.Media_gallery> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ProductDetails.Media_gallery {
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // Rewinds so that GalleryImage sees the whole media entry, including the keys the loop above
      // passed over.
      reader.rewind()
      val galleryImage = `GalleryImageImpl_ResponseAdapter`.`GalleryImage`.fromJson(reader,
          customScalarAdapters)

      return othermedia.retail.apollo.fragment.ProductDetails.Media_gallery(
        __typename = __typename!!,
        galleryImage = galleryImage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ProductDetails.Media_gallery
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      `GalleryImageImpl_ResponseAdapter`.`GalleryImage`.toJson(writer, customScalarAdapters,
          value.galleryImage)
    }
  }

  object `Price_range` : Adapter<othermedia.retail.apollo.fragment.ProductDetails.Price_range> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ProductDetails.Price_range {
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // Rewinds and delegates, as the other single-fragment adapters do. ProductPricing therefore
      // parses the full price_range object.
      reader.rewind()
      val productPricing = `ProductPricingImpl_ResponseAdapter`.`ProductPricing`.fromJson(reader,
          customScalarAdapters)

      return othermedia.retail.apollo.fragment.ProductDetails.Price_range(
        __typename = __typename!!,
        productPricing = productPricing
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ProductDetails.Price_range
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      `ProductPricingImpl_ResponseAdapter`.`ProductPricing`.toJson(writer, customScalarAdapters,
          value.productPricing)
    }
  }

  object `Banner` : Adapter<othermedia.retail.apollo.fragment.ProductDetails.Banner> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.ProductDetails.Banner {
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // The same rewind-and-delegate step: each banner list entry is parsed in full by
      // ProductBanner.
      reader.rewind()
      val productBanner = `ProductBannerImpl_ResponseAdapter`.`ProductBanner`.fromJson(reader,
          customScalarAdapters)

      return othermedia.retail.apollo.fragment.ProductDetails.Banner(
        __typename = __typename!!,
        productBanner = productBanner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ProductDetails.Banner
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the ProductBanner fields inline, so the written object has the same flat shape that
      // fromJson reads.
      `ProductBannerImpl_ResponseAdapter`.`ProductBanner`.toJson(writer, customScalarAdapters,
          value.productBanner)
    }
  }
}
