/*
 * Writes the variables of ProductOptionsSelectionQuery as JSON, with "sku" as a string and
 * "selectedOptionsUIDs" as a list of strings; fromJson always throws, because these variables are
 * only ever written.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import othermedia.retail.apollo.ProductOptionsSelectionQuery

object ProductOptionsSelectionQuery_VariablesAdapter : Adapter<ProductOptionsSelectionQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductOptionsSelectionQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductOptionsSelectionQuery) {
    writer.name("sku")
    StringAdapter.toJson(writer, customScalarAdapters, value.sku)

    writer.name("selectedOptionsUIDs")
    // Each UID is written in list order as one JSON array; the list itself has no nullable()
    // wrapper.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.selectedOptionsUIDs)
  }
}
