/*
 * Serializes the variables of the card payment method mutation as JSON: toJson writes five named
 * string fields, cartID, paymentMethod, returnURL, browser_info and data, in that order, each
 * through StringAdapter. Reading variables back is not supported.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.SetCartCardPaymentMethodMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier")
object SetCartCardPaymentMethodMutation_VariablesAdapter : Adapter<SetCartCardPaymentMethodMutation> {
  /**
   * fromJson always throws IllegalStateException through error(), since this adapter only writes;
   * any attempt to read variables with it fails.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetCartCardPaymentMethodMutation
  ) {
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)

    writer.name("paymentMethod")
    StringAdapter.toJson(writer, customScalarAdapters, value.paymentMethod)

    writer.name("returnURL")
    StringAdapter.toJson(writer, customScalarAdapters, value.returnURL)

    writer.name("browser_info")
    StringAdapter.toJson(writer, customScalarAdapters, value.browser_info)

    writer.name("data")
    StringAdapter.toJson(writer, customScalarAdapters, value.data)
  }
}
