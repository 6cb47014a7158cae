/*
 * Writes the variables of the billing-address mutation, which are the cart ID, name, street lines,
 * city, postcode, country code and telephone, as JSON strings plus one string list. Parsing them
 * back is not supported.
 */
package othermedia.retail.apollo.adapter

import androidx.browser.browseractions.a_2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

import othermedia.retail.apollo.SetCartBillingAddressMutation

public object SetCartBillingAddressMutation_VariablesAdapter : Adapter<SetCartBillingAddressMutation> {
  /**
   * Never returns normally, because these variables can only be written.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetCartBillingAddressMutation = throw a_2.b(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetCartBillingAddressMutation
  ) {
    // No object is opened here, so the caller must already have begun one. Each value except
    // streets is written as a single non-null string.
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("streets")
    // streets is written as a JSON array with one string per street line, and an empty list writes
    // [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.streets)
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("postcode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postcode)
    writer.name("countryCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    writer.name("telephone")
    StringAdapter.toJson(writer, customScalarAdapters, value.telephone)
  }
}
