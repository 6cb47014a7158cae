/*
 * Declares the GraphQL ObjectType AggregationOption through the builder, listing
 * AggregationOptionInterface.type among the interfaces it implements.
 */
package othermedia.retail.apollo.type

import zd.ListOfSingle
import com.apollographql.apollo3.api.ObjectType

class AggregationOption {
  companion object {
    val type: ObjectType = ObjectType.Builder("AggregationOption").interfaces(
        ListOfSingle.listOf(
            AggregationOptionInterface.type)).build()
  }
}
