/*
 * Converts the JSON response of the product search query into ProductSearchQuery.Data and back,
 * with one adapter object per selection level. Data reads the top-level "products" object through
 * Products, which reads page info, a count and two lists whose elements go through Page_info,
 * Aggregation and Item. Those three adapters first pick out __typename, then rewind the reader and
 * hand the same JSON object to a fragment adapter, so the fragment sees every field again. For
 * that rewind to work, Products wraps them with obj(true), which buffers each object before it is
 * read.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.ProductSearchQuery
import othermedia.retail.apollo.fragment.FilterImpl_ResponseAdapter
import othermedia.retail.apollo.fragment.PageInfoImpl_ResponseAdapter
import othermedia.retail.apollo.fragment.ProductSummaryImpl_ResponseAdapter

/**
 * @see ProductSearchQuery.Data
 */
public object ProductSearchQuery_ResponseAdapter {
  /**
   * @see ProductSearchQuery.Data
   */
  public object Data : Adapter<ProductSearchQuery.Data> {
    /**
     * The index of a name in this list is the number selectName returns, so the when branches
     * below depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("products")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSearchQuery.Data {
      var _products: ProductSearchQuery.Products? = null
      // Loops until selectName reports no further listed name; if "products" never appears,
      // _products keeps its initial null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is enough here because Products never rewinds;
          // nullable() turns a JSON null into a null products.
          0 -> _products = Products.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductSearchQuery.Data(
        products = _products
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSearchQuery.Data,
    ) {
      // The name must be written before its value; a null products is written as JSON null rather
      // than left out.
      writer.name("products")
      Products.obj().nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  /**
   * @see ProductSearchQuery.Products
   */
  public object Products : Adapter<ProductSearchQuery.Products> {
    /**
     * The order fixes the indexes the loop below matches on: page_info is 0, total_count 1,
     * aggregations 2 and items 3.
     */
    public val RESPONSE_NAMES: List<String> = listOf("page_info", "total_count", "aggregations",
        "items")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSearchQuery.Products {
      var _page_info: ProductSearchQuery.Page_info? = null
      var _total_count: Int? = null
      var _aggregations: List<ProductSearchQuery.Aggregation?>? = null
      var _items: List<ProductSearchQuery.Item?>? = null
      // Example: for {"total_count": 3, "items": [...]} selectName returns 1 and then 3, so
      // _total_count becomes 3 and _items is filled, while page_info and aggregations stay null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _page_info = Page_info.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _total_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable lets the whole list be null and the inner nullable lets single
          // entries be null; obj(true) buffers each element so Aggregation can rewind it.
          2 -> _aggregations =
              Aggregation.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _items = Item.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ProductSearchQuery.Products(
        page_info = _page_info,
        total_count = _total_count,
        aggregations = _aggregations,
        items = _items
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSearchQuery.Products,
    ) {
      // All four fields are written every time, nulls included, in the same order as
      // RESPONSE_NAMES.
      writer.name("page_info")
      Page_info.obj(true).nullable().toJson(writer, customScalarAdapters, value.page_info)
      writer.name("total_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total_count)
      writer.name("aggregations")
      Aggregation.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.aggregations)
      writer.name("items")
      Item.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.items)
    }
  }

  /**
   * @see ProductSearchQuery.Page_info
   */
  public object Page_info : Adapter<ProductSearchQuery.Page_info> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSearchQuery.Page_info {
      // Only __typename is matched here; the fragment adapter reads the remaining fields after the
      // rewind.
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this buffered object, so the fragment adapter reads
      // from the first field, including the __typename the loop above already consumed.
      reader.rewind()
      val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
      // __typename!! throws a NullPointerException when the object carried no __typename.
      return ProductSearchQuery.Page_info(
        __typename = __typename!!,
        pageInfo = pageInfo
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSearchQuery.Page_info,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, because the fragment adapter adds its own fields into
      // the same JSON object that already holds __typename.
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * @see ProductSearchQuery.Aggregation
   */
  public object Aggregation : Adapter<ProductSearchQuery.Aggregation> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSearchQuery.Aggregation {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Uses the same rewind as Page_info and depends on the buffering from obj(true) in Products.
      reader.rewind()
      val filter = FilterImpl_ResponseAdapter.Filter.fromJson(reader, customScalarAdapters)
      return ProductSearchQuery.Aggregation(
        __typename = __typename!!,
        filter = filter
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSearchQuery.Aggregation,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      FilterImpl_ResponseAdapter.Filter.toJson(writer, customScalarAdapters, value.filter)
    }
  }

  /**
   * @see ProductSearchQuery.Item
   */
  public object Item : Adapter<ProductSearchQuery.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductSearchQuery.Item {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // Each list entry becomes its __typename plus a ProductSummary read again from the same
      // object.
      val productSummary = ProductSummaryImpl_ResponseAdapter.ProductSummary.fromJson(reader,
          customScalarAdapters)
      return ProductSearchQuery.Item(
        __typename = __typename!!,
        productSummary = productSummary
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductSearchQuery.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The summary fields land in the same object as __typename, so the output has one flat
      // object per item.
      ProductSummaryImpl_ResponseAdapter.ProductSummary.toJson(writer, customScalarAdapters,
          value.productSummary)
    }
  }
}
