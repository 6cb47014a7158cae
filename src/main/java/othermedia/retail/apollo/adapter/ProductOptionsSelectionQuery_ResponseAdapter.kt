/*
 * Converts the JSON response of ProductOptionsSelectionQuery to and from its Kotlin model classes
 * through three nested adapters: Data reads the "products" object, Products reads the "items"
 * list, and Item reads each entry of that list. Item first scans the entry for "__typename". Only
 * when that type matches "ConfigurableProduct" does it rewind the reader and pass the same JSON
 * object to the ProductOptionsSelection fragment adapter. Writing follows the same nesting and
 * emits the fragment's fields only when the fragment is present.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import othermedia.retail.apollo.ProductOptionsSelectionQuery
import othermedia.retail.apollo.fragment.ProductOptionsSelection
import othermedia.retail.apollo.fragment.ProductOptionsSelectionImpl_ResponseAdapter

object ProductOptionsSelectionQuery_ResponseAdapter {
  object Data : Adapter<ProductOptionsSelectionQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductOptionsSelectionQuery.Data {
      var _products: ProductOptionsSelectionQuery.Products? = null
      while (true) {
        // selectName gives the index of the next field name within RESPONSE_NAMES, and any result
        // other than 0 ends the loop, so a response without "products" leaves the value null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads Products as a nested JSON object, and nullable() maps a JSON null to a
          // Kotlin null instead of calling Products.
          0 -> _products = Products.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductOptionsSelectionQuery.Data(
        products = _products
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductOptionsSelectionQuery.Data) {
      writer.name("products")
      Products.obj().nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  object Products : Adapter<ProductOptionsSelectionQuery.Products> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductOptionsSelectionQuery.Products {
      var _items: List<ProductOptionsSelectionQuery.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each entry so that Item.fromJson can rewind and read it a second
          // time; both the list itself and each of its entries may be null.
          0 -> _items = Item.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductOptionsSelectionQuery.Products(
        items = _items
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductOptionsSelectionQuery.Products) {
      writer.name("items")
      Item.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  object Item : Adapter<ProductOptionsSelectionQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductOptionsSelectionQuery.Item {
      var __typename: String? = null
      var productOptionsSelection: ProductOptionsSelection? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The type test below needs the type name, so an entry without "__typename" fails here with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // For any type other than ConfigurableProduct this is false, and productOptionsSelection
      // stays null.
      if (possibleTypes("ConfigurableProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed the object's fields, so the reader goes back to the
        // start of the buffered object for the fragment adapter to read it whole.
        reader.rewind()
        productOptionsSelection = ProductOptionsSelectionImpl_ResponseAdapter.ProductOptionsSelection.fromJson(reader, customScalarAdapters)
      }

      return ProductOptionsSelectionQuery.Item(
        __typename = __typename,
        productOptionsSelection = productOptionsSelection
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductOptionsSelectionQuery.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // An item of another type is written with only "__typename", matching what fromJson produces
      // for it.
      if (value.productOptionsSelection != null) {
        ProductOptionsSelectionImpl_ResponseAdapter.ProductOptionsSelection.toJson(writer, customScalarAdapters, value.productOptionsSelection)
      }
    }
  }
}
