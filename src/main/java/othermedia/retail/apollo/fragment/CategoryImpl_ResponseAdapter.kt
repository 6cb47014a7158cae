/*
 * Converts Category data between JSON and these data classes in both directions. The Category
 * adapter reads fields by name and hands children to Child and products to Products, which in turn
 * uses Page_info and Item. Child, Item and Page_info each read __typename, rewind, and pass the
 * same object to another fragment adapter, so their JSON must arrive through buffered object
 * adapters. Writing mirrors reading field by field, and each nested fragment writes its fields
 * into the same JSON object as __typename.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryImpl_ResponseAdapter {
  object Category : Adapter<othermedia.retail.apollo.fragment.Category> {
    /**
     * Order matters: selectName returns the position of a matched key in this list, and the when
     * branches in fromJson are keyed by those positions, so inserting a name shifts every later
     * branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "uid",
      "name",
      "meta_description",
      "image",
      "level",
      "position",
      "display_mode",
      "children",
      "products",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.Category {
      // Every local starts as null so keys can arrive in any order or be absent; only uid is
      // checked at the end.
      var uid: String? = null
      var name: String? = null
      var meta_description: String? = null
      var image: String? = null
      var level: Int? = null
      var position: Int? = null
      var display_mode: String? = null
      var children: List<othermedia.retail.apollo.fragment.Category.Child?>? = null
      var products: othermedia.retail.apollo.fragment.Category.Products? = null
      // Reads key-value pairs until selectName returns an index with no branch here, then breaks;
      // a repeated key overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> meta_description = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> display_mode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers apply from the outside in, giving a nullable list of nullable Child
          // objects: null gives children = null, and [null, {...}] gives a two-entry list whose
          // first entry is null. obj(true) buffers each child object so that Child.fromJson can
          // rewind it.
          7 -> children = Child.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(false) skips buffering because the Products adapter never rewinds.
          8 -> products = Products.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when no uid key was read, since Category.uid is
      // non-null; every other field may stay null.
      return othermedia.retail.apollo.fragment.Category(
        uid = uid!!,
        name = name,
        meta_description = meta_description,
        image = image,
        level = level,
        position = position,
        display_mode = display_mode,
        children = children,
        products = products
      )
    }

    /**
     * Writes every field, nulls included, under the same keys that fromJson reads, and each
     * writer.name call must come directly before its value. No beginObject or endObject is written
     * here, so the caller has to open and close the object around this call.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.Category
    ) {
      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("meta_description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.meta_description)

      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

      writer.name("level")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)

      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)

      writer.name("display_mode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_mode)

      writer.name("children")
      Child.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.children)

      writer.name("products")
      Products.obj(false).nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  /**
   * Reads one children entry whose keys belong both to this wrapper and to the PromoCategory
   * fragment.
   */
  object Child : Adapter<othermedia.retail.apollo.fragment.Category.Child> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.Category.Child {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already passed keys of this object; rewind restarts it from its first
      // key so that PromoCategory reads the whole object, __typename included. This depends on the
      // buffered reader that obj(true) supplies at the call site.
      reader.rewind()
      val promoCategory = PromoCategoryImpl_ResponseAdapter.PromoCategory.fromJson(reader,
          customScalarAdapters)
      return othermedia.retail.apollo.fragment.Category.Child(
        __typename = __typename!!,
        promoCategory = promoCategory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.Category.Child
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields directly after __typename into the same JSON object, so both
      // parts end up as sibling keys.
      PromoCategoryImpl_ResponseAdapter.PromoCategory.toJson(writer, customScalarAdapters,
          value.promoCategory)
    }
  }

  /**
   * Same read, rewind and delegate sequence as Child, with ProductSummary as the fragment.
   */
  object Item : Adapter<othermedia.retail.apollo.fragment.Category.Item> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.Category.Item {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so that ProductSummary also sees the keys the __typename loop already passed.
      reader.rewind()
      val productSummary = ProductSummaryImpl_ResponseAdapter.ProductSummary.fromJson(reader,
          customScalarAdapters)
      return othermedia.retail.apollo.fragment.Category.Item(
        __typename = __typename!!,
        productSummary = productSummary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.Category.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProductSummaryImpl_ResponseAdapter.ProductSummary.toJson(writer, customScalarAdapters,
          value.productSummary)
    }
  }

  /**
   * Same sequence again, with PageInfo as the fragment that reads the rewound object.
   */
  object Page_info : Adapter<othermedia.retail.apollo.fragment.Category.Page_info> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.Category.Page_info {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
      return othermedia.retail.apollo.fragment.Category.Page_info(
        __typename = __typename!!,
        pageInfo = pageInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.Category.Page_info
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Has no fragment of its own, so it reads its three keys straight through without rewinding;
   * every field is nullable, and a missing key leaves that field null.
   */
  object Products : Adapter<othermedia.retail.apollo.fragment.Category.Products> {
    val RESPONSE_NAMES: List<String> = listOf(
      "page_info",
      "total_count",
      "items",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.Category.Products {
      var page_info: othermedia.retail.apollo.fragment.Category.Page_info? = null
      var total_count: Int? = null
      var items: List<othermedia.retail.apollo.fragment.Category.Item?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // page_info and each items entry are buffered because the Page_info and Item adapters
          // rewind.
          0 -> page_info = Page_info.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> total_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> items = Item.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! here, so an empty object yields Products(page_info = null, total_count = null, items
      // = null).
      return othermedia.retail.apollo.fragment.Category.Products(
        page_info = page_info,
        total_count = total_count,
        items = items
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.Category.Products
    ) {
      writer.name("page_info")
      Page_info.obj(true).nullable().toJson(writer, customScalarAdapters, value.page_info)

      writer.name("total_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total_count)

      writer.name("items")
      // A null list is written as JSON null, and null entries inside the list are written as null
      // elements.
      Item.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }
}
