/*
 * Reads and writes a PriceMoney fragment object with the fields currency and value. fromJson fills
 * both from whichever of the two names appear and leaves absent ones null, so no field is
 * required. toJson always writes both names and writes null where a value is absent. Currency goes
 * through the enum's response adapter wrapped in nullable().
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import othermedia.retail.apollo.type.CurrencyEnum
import othermedia.retail.apollo.type.adapter.CurrencyEnum_ResponseAdapter

object PriceMoneyImpl_ResponseAdapter {
    object PriceMoney : Adapter<othermedia.retail.apollo.fragment.PriceMoney> {
        /**
         * Index 0 maps to currency and 1 to value in the when below, so this order must match the
         * branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("currency", "value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.PriceMoney {
            var currency: CurrencyEnum? = null
            var value: Double? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // With nullable(), a JSON null for currency is stored as null instead of being
                    // passed to the enum adapter.
                    0 -> currency = CurrencyEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else ->  break

                }
            }

             return othermedia.retail.apollo.fragment.PriceMoney(
                currency = currency,
                value = value
            )
       }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.PriceMoney) {
            writer.name("currency")
            CurrencyEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.currency)

            writer.name("value")
            // The property and the parameter are both named value; value.value is the amount.
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)

        }
    }

}
