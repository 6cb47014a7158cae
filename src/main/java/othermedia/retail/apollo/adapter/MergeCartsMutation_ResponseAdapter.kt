/*
 * Converts the mergeCarts response between JSON and MergeCartsMutation objects. Data reads the
 * top-level mergeCarts field and passes it to MergeCarts, which reads __typename, rewinds, and
 * reads the same JSON object again through the shopping cart fragment adapter. Writing follows the
 * same path, putting __typename and the fragment fields into one object.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import othermedia.retail.apollo.MergeCartsMutation
import othermedia.retail.apollo.fragment.ShoppingCartImpl_ResponseAdapter

object MergeCartsMutation_ResponseAdapter {
  object Data : Adapter<MergeCartsMutation.Data> {
        public val RESPONSE_NAMES: List<String> = listOf("mergeCarts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MergeCartsMutation.Data {
      var _mergeCarts: MergeCartsMutation.MergeCarts? = null
      while (true) {
        // selectName gives the index of the next field name in RESPONSE_NAMES, so 0 means
        // mergeCarts; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what allows MergeCarts to rewind it and
          // scan it twice.
          0 -> _mergeCarts = MergeCarts.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If mergeCarts never appeared in the JSON, the !! throws a NullPointerException instead of
      // returning partial data.
      return MergeCartsMutation.Data(
        mergeCarts = _mergeCarts!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MergeCartsMutation.Data) {
      writer.name("mergeCarts")
      MergeCarts.obj(true).toJson(writer, customScalarAdapters, value.mergeCarts)
    }
  }

  object MergeCarts : Adapter<MergeCartsMutation.MergeCarts> {
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MergeCartsMutation.MergeCarts {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The cart fragment is read from the same object again after the typename
      reader.rewind()
      val shoppingCart = ShoppingCartImpl_ResponseAdapter.ShoppingCart.fromJson(reader, customScalarAdapters)
      // A missing __typename makes the !! throw, even if the fragment fields were read.
      return MergeCartsMutation.MergeCarts(typename!!, shoppingCart)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MergeCartsMutation.MergeCarts) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the same object after __typename, with no wrapping
      // field name.
      ShoppingCartImpl_ResponseAdapter.ShoppingCart.toJson(writer, customScalarAdapters, value.shoppingCart)
    }
  }
}
