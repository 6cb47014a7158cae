/*
 * Writes the variables of PaymentMethodsQuery as JSON: cartID every time, and locale only when it
 * was supplied. The adapter only writes; reading variables back throws an IllegalStateException.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.PaymentMethodsQuery

internal object PaymentMethodsQuery_VariablesAdapter : Adapter<PaymentMethodsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodsQuery) {
    writer.name("cartID")
    // cartID is a non-optional String and is written without any presence check.
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)
    // An Optional.Absent locale writes no key at all, while Optional.Present(null) writes
    // "locale": null; present() unwraps the Present value before NullableStringAdapter writes it.
    if (value.locale is Optional.Present) {
      writer.name("locale")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.locale as Optional.Present<String?>)
    }
  }
}
