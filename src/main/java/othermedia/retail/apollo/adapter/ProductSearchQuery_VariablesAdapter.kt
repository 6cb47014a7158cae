/*
 * Writes the product search query's variables as JSON fields for the request. Reading them back is
 * not supported, and fromJson fails with an IllegalStateException. searchTerm is always written,
 * while page, pageSize, filter and sort are written only when set.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import othermedia.retail.apollo.ProductSearchQuery
import othermedia.retail.apollo.type.adapter.ProductAttributeFilterInput_InputAdapter
import othermedia.retail.apollo.type.adapter.ProductAttributeSortInput_InputAdapter

public object ProductSearchQuery_VariablesAdapter : Adapter<ProductSearchQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductSearchQuery {
    // error() throws IllegalStateException, so this adapter can only serialize.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductSearchQuery,
  ) {
    writer.name("searchTerm")
    StringAdapter.toJson(writer, customScalarAdapters, value.searchTerm)

    // An absent page leaves the field out entirely, whereas Optional.Present(null) writes an
    // explicit null; present() unwraps the Present value before the nullable int adapter writes
    // it.
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.page)
    }

    if (value.pageSize is Optional.Present) {
      writer.name("pageSize")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.pageSize)
    }

    if (value.filter is Optional.Present) {
      writer.name("filter")
      // obj() writes the filter input object through its input adapter, and nullable() lets a
      // present null pass through as JSON null.
      ProductAttributeFilterInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.filter)
    }

    if (value.sort is Optional.Present) {
      writer.name("sort")
      ProductAttributeSortInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sort)
    }
  }
}
