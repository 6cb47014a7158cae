/*
 * Holds the GraphQL InterfaceType CartAddressInterface, which BillingCartAddress lists as an
 * interface.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.InterfaceType

class CartAddressInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("CartAddressInterface").build()
  }
}
