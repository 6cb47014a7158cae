/*
 * Converts the JSON of a price object to the Price fragment model and back, with one adapter per
 * level. The Price adapter reads discount, final_price and regular_price by name and hands each
 * nested object to its own adapter. Each nested adapter reads __typename, rewinds, then lets a
 * shared fragment adapter read the same object for its own fields. On output the same pieces are
 * written in a fixed order, and the fragment's fields go into the same JSON object as __typename.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PriceImpl_ResponseAdapter {
    object Price : Adapter<othermedia.retail.apollo.fragment.Price> {
        /**
         * selectName returns a position in this list, so 0 is discount, 1 is final_price and 2 is
         * regular_price; this order must match the when branches below.
         */
        val RESPONSE_NAMES: List<String> = listOf("discount", "final_price", "regular_price")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.Price {
            var discount: othermedia.retail.apollo.fragment.Price.Discount? = null
            var final_price: othermedia.retail.apollo.fragment.Price.Final_price? = null
            var regular_price: othermedia.retail.apollo.fragment.Price.Regular_price? = null

            // Fields may arrive in any order. The loop ends once selectName no longer yields an
            // index from the list, and a field that never appears leaves its variable null.
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // Only discount goes through nullable(), so a JSON null here is stored as
                    // null. obj(true) reads the nested object in buffered mode, which the nested
                    // adapter's rewind relies on.
                    0 -> discount = Discount.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> final_price = Final_price.obj(true).fromJson(reader, customScalarAdapters)
                    2 -> regular_price = Regular_price.obj(true).fromJson(reader, customScalarAdapters)
                    else ->  break

                }
            }

             // Because of the !! operators, a response without final_price or regular_price throws
             // here, while a missing discount just yields null.
             return othermedia.retail.apollo.fragment.Price(
                discount = discount,
                final_price = final_price!!,
                regular_price = regular_price!!
            )
       }

        /**
         * All three names are always written; a null discount is written as a JSON null by the
         * nullable adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.Price) {
            writer.name("discount")
            Discount.obj(true).nullable().toJson(writer, customScalarAdapters, value.discount)

            writer.name("final_price")
            Final_price.obj(true).toJson(writer, customScalarAdapters, value.final_price)

            writer.name("regular_price")
            Regular_price.obj(true).toJson(writer, customScalarAdapters, value.regular_price)

        }
    }

    object Discount : Adapter<othermedia.retail.apollo.fragment.Price.Discount> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.Price.Discount {

            var __typename: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break

                }
            }
            // Rewinding returns the reader to the start of this object, so the fragment adapter
            // below reads every field again, __typename included, instead of starting where the
            // loop stopped.
            reader.rewind()

            val discountPricing = DiscountPricingImpl_ResponseAdapter.DiscountPricing.fromJson(reader, customScalarAdapters)

            return othermedia.retail.apollo.fragment.Price.Discount(

                __typename = __typename!!,
                discountPricing = discountPricing
             )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.Price.Discount) {

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


            // Writes no name or object wrapper here, so the fragment's fields go straight into the
            // object opened by obj(true), next to __typename.
            DiscountPricingImpl_ResponseAdapter.DiscountPricing.toJson(writer, customScalarAdapters, value.discountPricing)


        }
    }

    /**
     * Uses the same read, rewind and delegate steps as Discount, but hands the object to the
     * PriceMoney fragment adapter; Regular_price below has the same shape.
     */
    object Final_price : Adapter<othermedia.retail.apollo.fragment.Price.Final_price> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.Price.Final_price {

            var __typename: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break

                }
            }
            reader.rewind()

            val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader, customScalarAdapters)

            return othermedia.retail.apollo.fragment.Price.Final_price(

                __typename = __typename!!,
                priceMoney = priceMoney
             )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.Price.Final_price) {

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


            PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters, value.priceMoney)


        }
    }

    object Regular_price : Adapter<othermedia.retail.apollo.fragment.Price.Regular_price> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.Price.Regular_price {

            var __typename: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break

                }
            }
            reader.rewind()

            val priceMoney = PriceMoneyImpl_ResponseAdapter.PriceMoney.fromJson(reader, customScalarAdapters)

            return othermedia.retail.apollo.fragment.Price.Regular_price(

                __typename = __typename!!,
                priceMoney = priceMoney
             )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.Price.Regular_price) {

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


            PriceMoneyImpl_ResponseAdapter.PriceMoney.toJson(writer, customScalarAdapters, value.priceMoney)


        }
    }

}
