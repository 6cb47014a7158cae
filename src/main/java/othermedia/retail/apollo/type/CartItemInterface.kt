/*
 * Holds the GraphQL InterfaceType named CartItemInterface in a companion field.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.InterfaceType

class CartItemInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("CartItemInterface").build()
  }
}
