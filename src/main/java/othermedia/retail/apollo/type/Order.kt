/*
 * Declares the Order object type as a companion constant without interfaces.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class Order {
  companion object {
    val type: ObjectType = ObjectType.Builder("Order").build()
  }
}
