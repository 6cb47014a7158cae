/*
 * Declares the PlaceOrderOutput object type as a companion constant without interfaces.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class PlaceOrderOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder("PlaceOrderOutput").build()
  }
}
