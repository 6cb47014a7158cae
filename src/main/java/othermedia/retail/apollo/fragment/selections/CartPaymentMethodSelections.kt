/*
 * Describes the fields read for one payment method as a flat tree of CompiledField entries, with
 * no fragments or __typename at any level. Nested objects (configuration, and details with its
 * items) are described by the private lists above __root, which wires them in through
 * .selections(...). Every field is nullable, so any value in the response may be null.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import othermedia.retail.apollo.type.AdyenPaymentMethodsConfiguration
import othermedia.retail.apollo.type.AdyenPaymentMethodsDetails
import othermedia.retail.apollo.type.AdyenPaymentMethodsDetailsItems
import othermedia.retail.apollo.type.GraphQLString

public object CartPaymentMethodSelections {
  private val __configuration: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "merchantId",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "merchantName",
        type = GraphQLString.type
      ).build())

  private val __items: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "id",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build())

  /**
   * Each details entry nests its own list of items, which gives two levels of list under __root
   * (details and items).
   */
  private val __details: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "key",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "type",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "items",
        type = AdyenPaymentMethodsDetailsItems.type.list()
      ).selections(__items).build(), CompiledField.Builder(
        name = "optional",
        type = GraphQLString.type
      ).build())

  /**
   * brands is a list of plain strings with no sub-selection, so it needs no .selections(...) call.
   * configuration is a single nullable object, and details is a nullable list of objects.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "type",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "brand",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "brands",
        type = GraphQLString.type.list()
      ).build(), CompiledField.Builder(
        name = "configuration",
        type = AdyenPaymentMethodsConfiguration.type
      ).selections(__configuration).build(), CompiledField.Builder(
        name = "details",
        type = AdyenPaymentMethodsDetails.type.list()
      ).selections(__details).build())
}
