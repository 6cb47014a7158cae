/*
 * Writes the mutation's variables, cartID as a string and then amount as a double, as bare keys;
 * the surrounding JSON object must already be open. Reading variables back is not supported.
 */
package othermedia.retail.apollo.adapter

import androidx.browser.browseractions.a_2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.ApplyBrataRexToCartMutation

object ApplyBrataRexToCartMutation_VariablesAdapter : Adapter<ApplyBrataRexToCartMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyBrataRexToCartMutation {
    // Never returns normally, so this adapter can only serialize.
    throw a_2.b(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyBrataRexToCartMutation) {
    // Both variables are always written, in this order, with no presence check.
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)
    writer.name("amount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
  }
}
