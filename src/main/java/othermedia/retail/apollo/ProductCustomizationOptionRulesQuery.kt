/*
 * Defines a GraphQL query, run through Apollo Kotlin, that fetches the customization option rules
 * of one product by integer ID. It follows the same flow as the dependencies query: the companion
 * constants supply identity and text, the variables adapter writes productID, and the response
 * adapter parses the result into Data. The response is a flat list of rule objects, each pairing
 * __typename with the fields of the ProductCustomizationOptionRule fragment.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import othermedia.retail.apollo.adapter.ProductCustomizationOptionRulesQuery_ResponseAdapter
import othermedia.retail.apollo.adapter.ProductCustomizationOptionRulesQuery_VariablesAdapter
import othermedia.retail.apollo.fragment.ProductCustomizationOptionRule
import othermedia.retail.apollo.selections.ProductCustomizationOptionRulesQuerySelections

/**
 * productID is sent as the required Int! variable, so it cannot be omitted.
 */
data class ProductCustomizationOptionRulesQuery(
  val productID: Int
) : Query<ProductCustomizationOptionRulesQuery.Data> {
  override fun id(): String  = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductCustomizationOptionRulesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Data> = ProductCustomizationOptionRulesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      othermedia.retail.apollo.type.Query.type).selections(ProductCustomizationOptionRulesQuerySelections.__root).build()

  /**
   * A nullable list of nullable entries means an absent result and individual null rules must both
   * be handled.
   */
  data class Data(
    val getFensatroOptionRules: List<GetFensatroOptionRule?>?
  ) : Query.Data

  /**
   * The fragment is parsed from the same object as __typename, so each rule's fields such as
   * option_id, min and max live in productCustomizationOptionRule.
   */
  data class GetFensatroOptionRule(
    val __typename: String,
    val productCustomizationOptionRule: ProductCustomizationOptionRule
  )

  companion object {
    const val OPERATION_ID: String =
        "c3a7aabc4afa0d15c705150a06c3a93822c909ae92cb635d0fabe5a6952a3ff1"

    /**
     * ${'$'} escapes keep the GraphQL variable marker literal, and the trailing fragment
     * definition is needed for the ...ProductCustomizationOptionRule spread to resolve.
     */
    val OPERATION_DOCUMENT: String
      get() = """query ProductCustomizationOptionRules(${'$'}productID: Int!) { getFensatroOptionRules(productId: ${'$'}productID) { __typename ...ProductCustomizationOptionRule } }  fragment ProductCustomizationOptionRule on FensatroOptionRule { characters label max max_characters min option_id type required }"""

    const val OPERATION_NAME: String = "ProductCustomizationOptionRules"
  }
}
