/*
 * Writes the variables of the 3DS payment and place-order mutation as four string fields. Reading
 * them back is not supported.
 */
package othermedia.retail.apollo.adapter

import androidx.browser.browseractions.a_2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.SetCart3DSPaymentDetailsAndPlaceOrderMutation

public object SetCart3DSPaymentDetailsAndPlaceOrderMutation_VariablesAdapter :
    Adapter<SetCart3DSPaymentDetailsAndPlaceOrderMutation> {
  /**
   * The throw expression means fromJson never returns normally, because these variables can only
   * be written.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetCart3DSPaymentDetailsAndPlaceOrderMutation = throw a_2.b(reader,
      "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetCart3DSPaymentDetailsAndPlaceOrderMutation
  ) {
    // Names are written without opening an object, so the caller must already have begun one. All
    // four values are non-null strings, written in this fixed order.
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)
    writer.name("returnURL")
    StringAdapter.toJson(writer, customScalarAdapters, value.returnURL)
    writer.name("browserInfo")
    StringAdapter.toJson(writer, customScalarAdapters, value.browserInfo)
    writer.name("data")
    StringAdapter.toJson(writer, customScalarAdapters, value.data)
  }
}
