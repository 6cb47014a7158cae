/*
 * Declares the GraphQL ObjectType BillingCartAddress through the builder, with
 * CartAddressInterface.type among the interfaces it implements.
 */
package othermedia.retail.apollo.type

import zd.ListOfSingle
import com.apollographql.apollo3.api.ObjectType

class BillingCartAddress {
  companion object {
    val type: ObjectType = ObjectType.Builder("BillingCartAddress").interfaces(
        ListOfSingle.listOf(CartAddressInterface.type)).build()
  }
}
