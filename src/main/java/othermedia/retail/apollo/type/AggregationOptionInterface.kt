/*
 * Holds the GraphQL InterfaceType AggregationOptionInterface, which AggregationOption lists as an
 * interface.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.InterfaceType

class AggregationOptionInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("AggregationOptionInterface").build()
  }
}
