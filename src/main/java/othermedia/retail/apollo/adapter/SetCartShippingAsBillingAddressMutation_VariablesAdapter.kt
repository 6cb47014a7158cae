/*
 * Writes the variables of the billing-address mutation, which consist only of cartID written as a
 * JSON string. Reading these variables back is not supported.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.SetCartShippingAsBillingAddressMutation

object SetCartShippingAsBillingAddressMutation_VariablesAdapter:
    Adapter<SetCartShippingAsBillingAddressMutation> {
  /**
   * Always throws IllegalStateException, because these variables are only sent and never parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetCartShippingAsBillingAddressMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetCartShippingAsBillingAddressMutation,
  ) {
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)
  }
}
