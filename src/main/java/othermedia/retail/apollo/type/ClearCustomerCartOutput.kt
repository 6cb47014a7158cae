/*
 * Provides the Apollo ObjectType descriptor for the ClearCustomerCartOutput schema type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ClearCustomerCartOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder("ClearCustomerCartOutput").build()
  }
}
