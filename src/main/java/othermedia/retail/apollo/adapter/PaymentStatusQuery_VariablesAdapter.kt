/*
 * Writes the orderID and cartID variables of a PaymentStatusQuery as two string fields, orderID
 * first, into a JSON object that the caller has already opened. Reading the variables back is not
 * supported.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.PaymentStatusQuery

/**
 * Adapter for serializing the variables of [PaymentStatusQuery]
 */
object PaymentStatusQuery_VariablesAdapter: Adapter<PaymentStatusQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentStatusQuery {
    // Variables have no reading path, so every call throws IllegalStateException instead of
    // parsing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentStatusQuery) {
    writer.name("orderID")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderID)
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)
  }
}
