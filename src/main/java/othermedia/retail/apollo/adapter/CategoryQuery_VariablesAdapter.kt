/*
 * Writes the CategoryQuery variables as JSON name/value pairs for the request; reading them back
 * is not supported.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import othermedia.retail.apollo.CategoryQuery
import othermedia.retail.apollo.type.adapter.ProductAttributeSortInput_InputAdapter

object CategoryQuery_VariablesAdapter: com.apollographql.apollo3.api.Adapter<CategoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CategoryQuery {
    // Variables only go outward, so any attempt to read them fails with an IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CategoryQuery
  ) {
    writer.name("categoryUID")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryUID)
    // An Absent sort leaves the key out of the JSON entirely. Present(null) still writes sort,
    // with a JSON null, through the nullable wrapper.
    if (value.sort is Optional.Present) {
      writer.name("sort")
      ProductAttributeSortInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.sort as Optional.Present)
    }
  }
}
