/*
 * Converts PromoCategory and its nested types between JSON and Kotlin objects, with one adapter
 * per type. Each fromJson reads the object's keys and keeps the values whose names are in
 * RESPONSE_NAMES. Types that embed a fragment then rewind the reader and pass the whole object to
 * that fragment's adapter, so both read the same keys. Each toJson writes its own fields and then
 * lets the fragment adapter add its fields to the same open object.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PromoCategoryImpl_ResponseAdapter {
  object PromoCategory : Adapter<othermedia.retail.apollo.fragment.PromoCategory> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * depend on this order. categorySummary is not listed because it is read separately after the
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "display_inline", "promotional_text",
        "promotional_image", "products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.PromoCategory {
      var __typename: String? = null
      var display_inline: String? = null
      var promotional_text: String? = null
      var promotional_image: String? = null
      var products: othermedia.retail.apollo.fragment.PromoCategory.Products? = null
      // Reads keys until selectName returns a result outside 0..4. Each matched key stores its
      // decoded value; for example, "promotional_text" returns 2 and fills promotional_text.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> display_inline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> promotional_text = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> promotional_image = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Products is not wrapped with obj(true) because its adapter never rewinds. A JSON null
          // gives a null products.
          4 -> products = Products.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of this object so the category summary adapter sees every key
      // again, including those already read above. The reader passed in must therefore support
      // rewinding.
      reader.rewind()
      val categorySummary = CategorySummaryImpl_ResponseAdapter.CategorySummary.fromJson(reader,
          customScalarAdapters)
      // The !! throws NullPointerException when the JSON had no __typename, because the model
      // field is non-null.
      return othermedia.retail.apollo.fragment.PromoCategory(
        __typename = __typename!!,
        display_inline = display_inline,
        promotional_text = promotional_text,
        promotional_image = promotional_image,
        products = products,
        categorySummary = categorySummary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.PromoCategory
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("display_inline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_inline)
      writer.name("promotional_text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.promotional_text)
      writer.name("promotional_image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.promotional_image)
      writer.name("products")
      Products.obj().nullable().toJson(writer, customScalarAdapters,
          value.products)
      // There is no beginObject or endObject here; the caller's obj() wrapper opens and closes the
      // object. The category summary keys are written into it after products.
      CategorySummaryImpl_ResponseAdapter.CategorySummary.toJson(writer, customScalarAdapters,
          value.categorySummary)
    }
  }

  object Products : Adapter<othermedia.retail.apollo.fragment.PromoCategory.Products> {
    val RESPONSE_NAMES: List<String> = listOf("page_info", "total_count", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.PromoCategory.Products {
      var page_info: othermedia.retail.apollo.fragment.PromoCategory.Page_info? = null
      var total_count: Int? = null
      var items: List<othermedia.retail.apollo.fragment.PromoCategory.Item?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object because Page_info.fromJson rewinds it.
          0 -> page_info = Page_info.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> total_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Reads an optional list whose entries may each be null. For example, [null, {...}]
          // gives a two-element list with null first and an Item second.
          2 -> items = Item.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.PromoCategory.Products(
        page_info = page_info,
        total_count = total_count,
        items = items
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.PromoCategory.Products
    ) {
      writer.name("page_info")
      Page_info.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.page_info)
      writer.name("total_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total_count)
      writer.name("items")
      // Uses the same adapter chain as fromJson, so a null list and null entries are each written
      // as JSON null.
      Item.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.items)
    }
  }

  /**
   * Reads only __typename itself and leaves the rest of the same object to the PageInfo fragment
   * adapter after a rewind.
   */
  object Page_info : Adapter<othermedia.retail.apollo.fragment.PromoCategory.Page_info> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.PromoCategory.Page_info {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Requires a rewindable reader, which the obj(true) wrapper in Products provides.
      reader.rewind()
      val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
      return othermedia.retail.apollo.fragment.PromoCategory.Page_info(
        __typename = __typename!!,
        pageInfo = pageInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.PromoCategory.Page_info
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the PageInfo fields after __typename in the same object.
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Follows the same pattern as Page_info, with the ProductSummary fragment filling the rest of
   * each list entry.
   */
  object Item : Adapter<othermedia.retail.apollo.fragment.PromoCategory.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.PromoCategory.Item {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This works because Products wraps Item with obj(true). A null list entry is handled by
      // nullable() and never reaches this method.
      reader.rewind()
      val productSummary = ProductSummaryImpl_ResponseAdapter.ProductSummary.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws NullPointerException if an entry has no __typename.
      return othermedia.retail.apollo.fragment.PromoCategory.Item(
        __typename = __typename!!,
        productSummary = productSummary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.PromoCategory.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the product summary keys into the same entry object after __typename.
      ProductSummaryImpl_ResponseAdapter.ProductSummary.toJson(writer, customScalarAdapters,
          value.productSummary)
    }
  }
}
