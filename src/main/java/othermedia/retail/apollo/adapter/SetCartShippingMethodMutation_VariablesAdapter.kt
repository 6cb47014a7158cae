/*
 * Writes the three required string variables of SetCartShippingMethodMutation, cartID, carrierCode
 * and methodCode, as JSON fields in that order. None of them is optional, so every key is always
 * written.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.SetCartShippingMethodMutation

object SetCartShippingMethodMutation_VariablesAdapter: Adapter<SetCartShippingMethodMutation> {
  /**
   * Reading variables from JSON is not supported and always fails with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetCartShippingMethodMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetCartShippingMethodMutation,
  ) {
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)
    // carrierCode and methodCode are sent as two separate strings, not as one combined code.
    writer.name("carrierCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.carrierCode)
    writer.name("methodCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.methodCode)
  }
}
