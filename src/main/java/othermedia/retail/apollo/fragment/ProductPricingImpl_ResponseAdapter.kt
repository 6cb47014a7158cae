/*
 * Converts the ProductPricing fragment between JSON and Kotlin objects through Apollo's Adapter
 * interface. ProductPricing reads the outer object's two price fields and passes each to
 * Minimum_price or Maximum_price, wrapped with obj(true) so the nested object is buffered. Each of
 * those reads __typename, rewinds to the start of the same buffered object and hands it whole to
 * PriceImpl_ResponseAdapter.Price. The Price fields therefore sit beside __typename, not in a
 * nested object, and writing mirrors this with __typename first and the Price fields after it in
 * the same object.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductPricingImpl_ResponseAdapter {

  object ProductPricing: Adapter<othermedia.retail.apollo.fragment.ProductPricing> {
    /**
     * Order matters: selectName returns an index into this list, which the when below maps as 0
     * for minimum_price and 1 for maximum_price.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "minimum_price",
      "maximum_price",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): othermedia.retail.apollo.fragment.ProductPricing {
      var _minimum_price: othermedia.retail.apollo.fragment.ProductPricing.Minimum_price? = null
      var _maximum_price: othermedia.retail.apollo.fragment.ProductPricing.Maximum_price? = null

      // Keys may arrive in any order; the loop ends when selectName returns anything but a listed
      // index, which happens at the end of the object.
      label@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> { _minimum_price = Minimum_price
            .obj(true).fromJson(reader, customScalarAdapters) }
          // nullable() turns a JSON null into a null Maximum_price instead of calling the inner
          // adapter.
          1 -> { _maximum_price = Maximum_price
              .obj(true).nullable().fromJson(reader, customScalarAdapters) }
          else -> break@label
        }
      }
      // If minimum_price never appeared it is still null and the !! throws NullPointerException;
      // maximum_price may stay null.
      return othermedia.retail.apollo.fragment.ProductPricing(_minimum_price!!, _maximum_price)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.ProductPricing
    ) {
      val _minimum_price = value.minimum_price
      writer.name("minimum_price")
      Minimum_price.obj(true).toJson(writer, customScalarAdapters, _minimum_price)
      val _maximum_price = value.maximum_price
      writer.name("maximum_price")
      Maximum_price.obj(true).nullable().toJson(writer, customScalarAdapters, _maximum_price)
    }
  }

  object Minimum_price: Adapter<othermedia.retail.apollo.fragment.ProductPricing.Minimum_price> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): othermedia.retail.apollo.fragment.ProductPricing.Minimum_price {
      var __typename: String? = null

      // Only __typename is picked out here; the Price keys are read after the rewind.
      label@ while(true) {
        val _name = reader.selectName(RESPONSE_NAMES)
        if (_name == 0) {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        } else break@label
      }
      // Fragment spread: re-read the same object as a Price
      reader.rewind()
      // The rewind above relies on obj(true) having buffered this object, so Price starts again
      // from its first key and sees every field, including __typename.
      val _price = PriceImpl_ResponseAdapter.Price.fromJson(reader, customScalarAdapters)
      return othermedia.retail.apollo.fragment.ProductPricing.Minimum_price(__typename!!, _price)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.ProductPricing.Minimum_price
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Price writes its fields into the object already holding __typename, so the output is one
      // flat object.
      PriceImpl_ResponseAdapter.Price.toJson(writer, customScalarAdapters, value.price)
    }
  }

  /**
   * Same read and write steps as Minimum_price, kept separate because it builds the distinct
   * Maximum_price type.
   */
  object Maximum_price: Adapter<othermedia.retail.apollo.fragment.ProductPricing.Maximum_price> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): othermedia.retail.apollo.fragment.ProductPricing.Maximum_price {
      var __typename: String? = null

      label@ while(true) {
        val _name = reader.selectName(RESPONSE_NAMES)
        if (_name == 0) {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        } else break@label
      }
      // Fragment spread: re-read the same object as a Price
      reader.rewind()
      val _price = PriceImpl_ResponseAdapter.Price.fromJson(reader, customScalarAdapters)
      return othermedia.retail.apollo.fragment.ProductPricing.Maximum_price(__typename!!, _price)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.ProductPricing.Maximum_price
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PriceImpl_ResponseAdapter.Price.toJson(writer, customScalarAdapters, value.price)
    }
  }
}
