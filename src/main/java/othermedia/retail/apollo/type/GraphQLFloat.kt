/*
 * Describes the GraphQL Float scalar, mapped to kotlin.Float, as a shared type constant.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType(
        "Float",
        "kotlin.Float"
    )
  }
}
