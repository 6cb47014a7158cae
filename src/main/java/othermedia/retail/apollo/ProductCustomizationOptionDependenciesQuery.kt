/*
 * Defines a GraphQL query, run through Apollo Kotlin, that fetches the option dependencies of one
 * product by integer ID and models the reply as nested immutable data classes. The client takes
 * id(), document() and name() from the companion constants, writes productID through the generated
 * variables adapter, and parses the response into Data with the response adapter. rootField links
 * parsing to the generated selections for the Query root type.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import othermedia.retail.apollo.adapter.ProductCustomizationOptionDependenciesQuery_ResponseAdapter
import othermedia.retail.apollo.adapter.ProductCustomizationOptionDependenciesQuery_VariablesAdapter
import othermedia.retail.apollo.fragment.ProductCustomizationOptionDependency
import othermedia.retail.apollo.selections.ProductCustomizationOptionDependenciesQuerySelections

/**
 * productID fills the non-null Int! variable; as a data class, two queries with equal IDs compare
 * equal.
 */
data class ProductCustomizationOptionDependenciesQuery(
  val productID: Int
) : Query<ProductCustomizationOptionDependenciesQuery.Data> {
  override fun id(): String  = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductCustomizationOptionDependenciesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Data> = ProductCustomizationOptionDependenciesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      othermedia.retail.apollo.type.Query.type).selections(ProductCustomizationOptionDependenciesQuerySelections.__root).build()

  data class Data(
    val amProductOptionsProvider: AmProductOptionsProvider?
  ) : Query.Data

  /**
   * Both the list and its elements are nullable, as is amProductOptionsProvider, so callers must
   * handle a missing provider, a missing list and null entries.
   */
  data class AmProductOptionsProvider(
    val dependencies: List<Dependency?>?
  )

  /**
   * The fragment's fields are read from the same JSON object as __typename, not from a nested
   * object.
   */
  data class Dependency(
    val __typename: String,
    val productCustomizationOptionDependency: ProductCustomizationOptionDependency
  )

  companion object {
    const val OPERATION_ID: String =
        "324bfae7900c8cf18b7ab4fc1369a11675c54612c0138a11d173cf9b34c29ec9"

    /**
     * The getter rebuilds the string on each access; ${'$'} emits a literal dollar sign so Kotlin
     * does not treat $productID as interpolation, and the fragment definition is appended so the
     * server can resolve the spread.
     */
    val OPERATION_DOCUMENT: String
      get() = """query ProductCustomizationOptionDependencies(${'$'}productID: Int!) { amProductOptionsProvider(productId: ${'$'}productID) { dependencies { __typename ...ProductCustomizationOptionDependency } } }  fragment ProductCustomizationOptionDependency on AmProtOptionDependency { option_id parents { option_id type values } }"""

    const val OPERATION_NAME: String = "ProductCustomizationOptionDependencies"
  }
}
