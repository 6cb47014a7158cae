/*
 * Reads and writes the JSON response of ProductCustomizationOptionRulesQuery. Data holds an
 * optional getFensatroOptionRules list, and each of its entries may be null. Each non-null entry
 * goes through GetFensatroOptionRule, which reads __typename, rewinds the buffered entry and
 * passes it to the ProductCustomizationOptionRule fragment adapter. Writing follows the same
 * chain, emitting __typename and then the fragment's fields for each entry.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.ProductCustomizationOptionRulesQuery
import othermedia.retail.apollo.fragment.ProductCustomizationOptionRuleImpl_ResponseAdapter

import zd.ListOfSingle

/**
 * Adapters for de/serializing the response of [ProductCustomizationOptionRulesQuery]
 */
object ProductCustomizationOptionRulesQuery_ResponseAdapter {
  /**
   * Adapter for de/serializing [ProductCustomizationOptionRulesQuery.Data]
   */
  object Data: Adapter<ProductCustomizationOptionRulesQuery.Data> {
    val RESPONSE_NAMES: List<String> =
      ListOfSingle.of("getFensatroOptionRules")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductCustomizationOptionRulesQuery.Data {
      var _getFensatroOptionRules: List<ProductCustomizationOptionRulesQuery.GetFensatroOptionRule?>? = null
      // An unknown name never matches index 0, so the loop stops at the first other selectName
      // result. A response without the field leaves the list null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself and each of its entries may be null. Non-null entries are buffered so
          // GetFensatroOptionRule.fromJson can rewind.
          0 ->
              _getFensatroOptionRules =
              GetFensatroOptionRule.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ProductCustomizationOptionRulesQuery.Data(
        getFensatroOptionRules = _getFensatroOptionRules
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductCustomizationOptionRulesQuery.Data) {
      writer.name("getFensatroOptionRules")
      // This is the same adapter chain as the read, so a null list is written as null and null
      // entries stay null inside the array.
      GetFensatroOptionRule.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.getFensatroOptionRules)
    }
  }

  /**
   * Adapter for de/serializing [ProductCustomizationOptionRulesQuery.GetFensatroOptionRule]
   */
  object GetFensatroOptionRule: Adapter<ProductCustomizationOptionRulesQuery.GetFensatroOptionRule> {
    val RESPONSE_NAMES: List<String> =
      ListOfSingle.of("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductCustomizationOptionRulesQuery.GetFensatroOptionRule {
      var _tmp__typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tmp__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind works only because Data wrapped this adapter in obj(true). It restarts the entry so
      // the rule fragment reads every field, including __typename, from the beginning.
      reader.rewind()
      val _productCustomizationOptionRule = ProductCustomizationOptionRuleImpl_ResponseAdapter.ProductCustomizationOptionRule.fromJson(reader,
          customScalarAdapters)
      // An entry lacking __typename reaches this point with a null value, and the !! throws
      // NullPointerException.
      return ProductCustomizationOptionRulesQuery.GetFensatroOptionRule(
        __typename = _tmp__typename!!,
        productCustomizationOptionRule = _productCustomizationOptionRule
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductCustomizationOptionRulesQuery.GetFensatroOptionRule) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are appended to the same entry object after __typename.
      ProductCustomizationOptionRuleImpl_ResponseAdapter.ProductCustomizationOptionRule.toJson(writer, customScalarAdapters,
          value.productCustomizationOptionRule)
    }
  }
}
