/*
 * Serializes a ProductAttributeSortInput by writing each sort key whose Optional is Present, in
 * the fixed order name, position, price, relevance, and skipping Absent ones. The values are enum
 * strings, so SortEnum_ResponseAdapter is used directly without obj(), and nullable() writes
 * Present(null) as JSON null.
 */
package othermedia.retail.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import othermedia.retail.apollo.type.ProductAttributeSortInput

object ProductAttributeSortInput_InputAdapter : Adapter<ProductAttributeSortInput> {
  /**
   * Sort inputs are only sent, never read, so this always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductAttributeSortInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductAttributeSortInput) {
    if (value.name is Optional.Present) {
      writer.name("name")
      // For example, name = Present(x) with every other key Absent produces the single key name,
      // holding x's raw string value.
      SortEnum_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.position is Optional.Present) {
      writer.name("position")
      SortEnum_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.position)
    }
    if (value.price is Optional.Present) {
      writer.name("price")
      SortEnum_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.price)
    }
    if (value.relevance is Optional.Present) {
      writer.name("relevance")
      SortEnum_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.relevance)
    }
  }
}
