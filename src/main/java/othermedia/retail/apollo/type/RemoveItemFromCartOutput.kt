/*
 * Declares the RemoveItemFromCartOutput object type as a companion constant without interfaces.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class RemoveItemFromCartOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder("RemoveItemFromCartOutput").build()
  }
}
