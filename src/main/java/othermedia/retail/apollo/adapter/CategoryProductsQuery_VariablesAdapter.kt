/*
 * Writes CategoryProductsQuery's variables into an already open JSON object. page and pageSize are
 * required ints and are always written. filter and sort are optional: each is written only when
 * its Optional is Present, and then through its input-object adapter. Reading variables back
 * always throws.
 */
package othermedia.retail.apollo.adapter

import androidx.browser.browseractions.a_2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.CategoryProductsQuery
import othermedia.retail.apollo.type.adapter.ProductAttributeFilterInput_InputAdapter
import othermedia.retail.apollo.type.adapter.ProductAttributeSortInput_InputAdapter

object CategoryProductsQuery_VariablesAdapter : Adapter<CategoryProductsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductsQuery {
    // Never returns normally; this adapter only serializes.
    throw a_2.b(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductsQuery) {
    // An Absent filter leaves the key out entirely, while Present(null) still writes "filter":
    // null.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      // present() unwraps the Optional, nullable writes JSON null for a null value, and obj wraps
      // the input adapter in an object.
      ProductAttributeFilterInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.filter)
    }
    // For example, with filter Absent, page 1, pageSize 20 and sort Present(null), the output keys
    // are page 1, pageSize 20 and sort null.
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    // sort follows the same Absent versus Present rule as filter.
    if (value.sort is Optional.Present) {
      writer.name("sort")
      ProductAttributeSortInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sort)
    }
  }
}
