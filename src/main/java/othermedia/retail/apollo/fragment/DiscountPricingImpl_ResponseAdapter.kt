/*
 * Converts the DiscountPricing fragment to and from JSON, reading amount_off and percent_off by
 * name in any order and writing them back in a fixed order.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DiscountPricingImpl_ResponseAdapter {
  object DiscountPricing : Adapter<othermedia.retail.apollo.fragment.DiscountPricing> {
    val RESPONSE_NAMES: List<String> = listOf("amount_off", "percent_off")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.DiscountPricing {
      var amountOff: Double? = null
      var percentOff: Double? = null
      while (true) {
        // Both fields are nullable, so a missing or null field leaves its variable null and the
        // object is still built, since no field is required.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> amountOff = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> percentOff = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.DiscountPricing(
        amount_off = amountOff,
        percent_off = percentOff
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: othermedia.retail.apollo.fragment.DiscountPricing) {
      // Both names are always written, and a null value is written as JSON null.
      writer.name("amount_off")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount_off)
      writer.name("percent_off")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.percent_off)
    }
  }
}
