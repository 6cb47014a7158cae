/*
 * Writes the variables of SetCartShippingAddressMutation as JSON fields named cartID, firstName,
 * lastName, streets, city, postcode, countryCode and, only when it is set, telephone. These
 * variables are only written out, and fromJson always throws.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import othermedia.retail.apollo.SetCartShippingAddressMutation

object SetCartShippingAddressMutation_VariablesAdapter:
    Adapter<SetCartShippingAddressMutation> {
  /**
   * Variables only go out with the request, so reading them back is refused with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetCartShippingAddressMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetCartShippingAddressMutation,
  ) {
    writer.name("cartID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartID)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("streets")
    // Each element of streets becomes one string in a JSON array, so two address lines give an
    // array of two strings.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.streets)
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("postcode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postcode)
    writer.name("countryCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    // With Optional.Absent the telephone key is left out entirely, while Optional.Present(null)
    // writes "telephone": null, which keeps an unset value and an explicit null apart in the
    // request.
    if (value.telephone is Optional.Present) {
      writer.name("telephone")
      // present() unwraps the Optional.Present value before NullableStringAdapter writes either
      // the string or null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.telephone)
    }
  }
}
