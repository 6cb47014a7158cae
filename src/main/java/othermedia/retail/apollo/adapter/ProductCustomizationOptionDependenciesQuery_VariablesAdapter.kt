/*
 * Writes the productID variable of a ProductCustomizationOptionDependenciesQuery as a JSON integer
 * field inside an object the caller has opened. It refuses to read variables back.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.ProductCustomizationOptionDependenciesQuery

/**
 * Adapter for serializing the variables of [ProductCustomizationOptionDependenciesQuery]
 */
object ProductCustomizationOptionDependenciesQuery_VariablesAdapter:
    Adapter<ProductCustomizationOptionDependenciesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductCustomizationOptionDependenciesQuery {
    // Every call throws IllegalStateException; this adapter can only be used for writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductCustomizationOptionDependenciesQuery) {
    writer.name("productID")
    // IntAdapter emits a JSON number, so a productID of 42 is written as "productID": 42.
    IntAdapter.toJson(writer, customScalarAdapters, value.productID)
  }
}
