/*
 * Writes CartQuery's only variable, cartID, as a string key into an already open JSON object.
 * Reading variables is never supported.
 */
package othermedia.retail.apollo.adapter

import androidx.browser.browseractions.a_2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.CartQuery

object CartQuery_VariablesAdapter : Adapter<CartQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartQuery {
    // Always throws, so fromJson cannot produce a CartQuery.
    throw a_2.b(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartQuery) {
    // cartID is required and is always written.
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)
  }
}
