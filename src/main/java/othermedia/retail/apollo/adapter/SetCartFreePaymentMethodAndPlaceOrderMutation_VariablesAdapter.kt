/*
 * Serializes the variables of the free payment mutation: toJson writes a single string field,
 * cartID, through StringAdapter, so the cart ID is the only input this mutation sends. fromJson
 * cannot be used, because it always throws IllegalStateException through error().
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.SetCartFreePaymentMethodAndPlaceOrderMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier")
object SetCartFreePaymentMethodAndPlaceOrderMutation_VariablesAdapter :
    Adapter<SetCartFreePaymentMethodAndPlaceOrderMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetCartFreePaymentMethodAndPlaceOrderMutation
  ) {
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)
  }
}
