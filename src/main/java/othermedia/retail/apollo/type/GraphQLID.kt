/*
 * Describes the GraphQL ID scalar, which maps to kotlin.String just as String does.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType(
        "ID",
        "kotlin.String"
    )
  }
}
