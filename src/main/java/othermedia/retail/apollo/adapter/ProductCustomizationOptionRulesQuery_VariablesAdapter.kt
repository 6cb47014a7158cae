/*
 * Writes the integer productID variable of a ProductCustomizationOptionRulesQuery into a JSON
 * object the caller has already opened. Reading variables is not supported and throws.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.ProductCustomizationOptionRulesQuery

/**
 * Adapter for serializing the variables of [ProductCustomizationOptionRulesQuery]
 */
object ProductCustomizationOptionRulesQuery_VariablesAdapter:
    Adapter<ProductCustomizationOptionRulesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductCustomizationOptionRulesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * There is no beginObject or endObject here, so the single productID field lands in whatever
   * object the writer currently has open.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductCustomizationOptionRulesQuery) {
    writer.name("productID")
    IntAdapter.toJson(writer, customScalarAdapters, value.productID)
  }
}
