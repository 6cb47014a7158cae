/*
 * Converts the ConfigurableProductVariant fragment between JSON and its Kotlin data classes, in
 * both directions. The outer ConfigurableProductVariant adapter handles the "attributes" array and
 * the "product" object by passing each one to the nested Attribute and Product adapters, for
 * reading and for writing. Each fromJson matches field names against RESPONSE_NAMES in a loop and
 * stores the values in local variables. It builds the data class only after the loop ends, so
 * fields may arrive in any order.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.type.ProductStockStatus
import othermedia.retail.apollo.type.adapter.ProductStockStatus_ResponseAdapter

object ConfigurableProductVariantImpl_ResponseAdapter {
  object ConfigurableProductVariant : Adapter<othermedia.retail.apollo.fragment.ConfigurableProductVariant> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches in fromJson
     * match those positions by number, so reordering the list without the branches would swap the
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("attributes", "product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ConfigurableProductVariant {
      var attributes: List<othermedia.retail.apollo.fragment.ConfigurableProductVariant.Attribute?>? = null
      var product: othermedia.retail.apollo.fragment.ConfigurableProductVariant.Product? = null
      while (true) {
        // Any result other than a listed index ends the loop, and the values collected so far,
        // possibly still null, then build the result.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the adapter chain from the inside out: each element is an Attribute object or
          // null, and the whole array may itself be null, which matches the List<Attribute?>?
          // type.
          0 -> attributes = Attribute.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.ConfigurableProductVariant(
        attributes = attributes,
        product = product,
        )
    }

    /**
     * Both names are always written, so a null field shows up in the output as an explicit JSON
     * null rather than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: othermedia.retail.apollo.fragment.ConfigurableProductVariant) {
      writer.name("attributes")
      Attribute.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.attributes)
      writer.name("product")
      Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Attribute : Adapter<othermedia.retail.apollo.fragment.ConfigurableProductVariant.Attribute> {
    val RESPONSE_NAMES: List<String> = listOf("code", "uid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ConfigurableProductVariant.Attribute {
      var code: String? = null
      var uid: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // uid stays null if the field never appeared, and the !! then throws NullPointerException,
      // so a response without uid fails instead of producing an Attribute.
      return othermedia.retail.apollo.fragment.ConfigurableProductVariant.Attribute(
        code = code,
        uid = uid!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ConfigurableProductVariant.Attribute,
    ) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)
    }
  }

  object Product : Adapter<othermedia.retail.apollo.fragment.ConfigurableProductVariant.Product> {
    val RESPONSE_NAMES: List<String> = listOf("sku", "stock_status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ConfigurableProductVariant.Product {
      var sku: String? = null
      var stockStatus: ProductStockStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // stock_status goes through the enum's own adapter, wrapped so that it accepts JSON
          // null.
          1 -> stockStatus = ProductStockStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.ConfigurableProductVariant.Product(
        sku = sku,
        stock_status = stockStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.ConfigurableProductVariant.Product,
    ) {
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("stock_status")
      ProductStockStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.stock_status)
    }
  }
}
