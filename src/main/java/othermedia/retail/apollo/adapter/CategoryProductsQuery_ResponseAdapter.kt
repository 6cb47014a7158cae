/*
 * Converts the JSON response of CategoryProductsQuery to and from its Kotlin classes. Data reads
 * the "products" object, and Products reads four keys from it: page_info, total_count,
 * aggregations and items. Page_info, each aggregation and each item are read as buffered objects.
 * Each of these adapters takes __typename, rewinds, and hands the same object to a fragment
 * adapter: PageInfo, Filter or ProductSummary. Writing mirrors this nesting, with each fragment's
 * keys written flat beside its __typename.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.CategoryProductsQuery
import othermedia.retail.apollo.fragment.FilterImpl_ResponseAdapter
import othermedia.retail.apollo.fragment.PageInfoImpl_ResponseAdapter
import othermedia.retail.apollo.fragment.ProductSummaryImpl_ResponseAdapter

import zd.ArrayListFactory
import zd.ListOfSingle

object CategoryProductsQuery_ResponseAdapter {
  object Data : Adapter<CategoryProductsQuery.Data> {
    val RESPONSE_NAMES: List<String> = ListOfSingle.of("products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductsQuery.Data {
      var products: CategoryProductsQuery.Products? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Products is read without buffering because it never rewinds; only its children do.
          0 -> products = Products.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CategoryProductsQuery.Data(
        products = products
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductsQuery.Data) {
      writer.name("products")
      Products.obj().nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  object Products : Adapter<CategoryProductsQuery.Products> {
    /**
     * The index selectName returns maps to the when branches below: 0 is page_info, 1 total_count,
     * 2 aggregations and 3 items.
     */
    val RESPONSE_NAMES: List<String> = ArrayListFactory.fromArray(arrayOf("page_info", "total_count", "aggregations", "items"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductsQuery.Products {
      // All four start null, and any key that never appears in the response leaves its value null.
      var page_info: CategoryProductsQuery.Page_info? = null
      var total_count: Int? = null
      var aggregations: List<CategoryProductsQuery.Aggregation?>? = null
      var items: List<CategoryProductsQuery.Item?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> page_info = Page_info.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // NullableIntAdapter turns a JSON null into a null Int instead of failing.
          1 -> total_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable allows the whole list to be null; the inner one allows single
          // elements to be null. For example, [null, {...}] yields a two-element list whose first
          // entry is null. Each element is buffered so Aggregation can rewind it.
          2 -> aggregations = Aggregation.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Same shape as aggregations, with each element buffered for Item's rewind.
          3 -> items = Item.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CategoryProductsQuery.Products(
        page_info = page_info,
        total_count = total_count,
        aggregations = aggregations,
        items = items
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductsQuery.Products) {
      // All four keys are always written; null values come out as JSON null, not as omitted keys.
      writer.name("page_info")
      Page_info.obj(true).nullable().toJson(writer, customScalarAdapters, value.page_info)
      writer.name("total_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total_count)
      writer.name("aggregations")
      Aggregation.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.aggregations)
      writer.name("items")
      Item.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Pairs __typename with the PageInfo fragment, both read from one object.
   */
  object Page_info : Adapter<CategoryProductsQuery.Page_info> {
    val RESPONSE_NAMES: List<String> = ListOfSingle.of("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductsQuery.Page_info {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so PageInfo can read the keys the loop above skipped.
      reader.rewind()
      val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)

      // The !! below throws when the page_info object lacks __typename.
      return CategoryProductsQuery.Page_info(
        __typename = __typename!!,
        pageInfo = pageInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductsQuery.Page_info) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // PageInfo writes its keys into the object already opened around this call.
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Pairs __typename with the Filter fragment, read from the same aggregation object.
   */
  object Aggregation : Adapter<CategoryProductsQuery.Aggregation> {
    val RESPONSE_NAMES: List<String> = ListOfSingle.of("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductsQuery.Aggregation {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so Filter sees every key of this aggregation, not just __typename.
      reader.rewind()
      val filter = FilterImpl_ResponseAdapter.Filter.fromJson(reader, customScalarAdapters)

      // __typename!! throws when an aggregation object has no __typename.
      return CategoryProductsQuery.Aggregation(
        __typename = __typename!!,
        filter = filter
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductsQuery.Aggregation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Filter's keys follow __typename in the same open object.
      FilterImpl_ResponseAdapter.Filter.toJson(writer, customScalarAdapters, value.filter)
    }
  }

  /**
   * Pairs __typename with the ProductSummary fragment, read from the same item object.
   */
  object Item : Adapter<CategoryProductsQuery.Item> {
    val RESPONSE_NAMES: List<String> = ListOfSingle.of("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductsQuery.Item {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so ProductSummary reads the item's own fields from the first key.
      reader.rewind()
      val productSummary = ProductSummaryImpl_ResponseAdapter.ProductSummary.fromJson(reader, customScalarAdapters)

      // __typename!! throws when an item object has no __typename.
      return CategoryProductsQuery.Item(
        __typename = __typename!!,
        productSummary = productSummary
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductsQuery.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // ProductSummary writes its keys into the same item object, after __typename.
      ProductSummaryImpl_ResponseAdapter.ProductSummary.toJson(writer, customScalarAdapters, value.productSummary)
    }
  }
}
