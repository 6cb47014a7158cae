/*
 * Writes the five variables of SetCartPaymentMethodAndPlaceOrderMutation as string fields of the
 * variables object, in the order cartID, paymentMethod, returnURL, browser_info, data. Parsing
 * them from JSON is rejected.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.SetCartPaymentMethodAndPlaceOrderMutation

public object SetCartPaymentMethodAndPlaceOrderMutation_VariablesAdapter :
    Adapter<SetCartPaymentMethodAndPlaceOrderMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetCartPaymentMethodAndPlaceOrderMutation {
    // Always throws, so this object can only be used for serialization.
    throw IllegalArgumentException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetCartPaymentMethodAndPlaceOrderMutation,
  ) {
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)
    writer.name("paymentMethod")
    StringAdapter.toJson(writer, customScalarAdapters, value.paymentMethod)
    writer.name("returnURL")
    StringAdapter.toJson(writer, customScalarAdapters, value.returnURL)
    // browser_info and data go through StringAdapter like the other variables, so each is sent as
    // a JSON string value rather than a nested object.
    writer.name("browser_info")
    StringAdapter.toJson(writer, customScalarAdapters, value.browser_info)
    writer.name("data")
    StringAdapter.toJson(writer, customScalarAdapters, value.data)
  }
}
