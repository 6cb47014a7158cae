/*
 * Provides the Apollo ObjectType descriptor for the CustomerToken schema type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CustomerToken {
  companion object {
    val type: ObjectType = ObjectType.Builder("CustomerToken").build()
  }
}
