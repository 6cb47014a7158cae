/*
 * Builds the GraphQL object type ShippingCartAddress, declaring CartAddressInterface as the one
 * interface it implements.
 */
package othermedia.retail.apollo.type

import zd.ListOfSingle
import com.apollographql.apollo3.api.ObjectType

class ShippingCartAddress {
    companion object {
        val type = ObjectType.Builder("ShippingCartAddress")
                .interfaces(ListOfSingle.of(CartAddressInterface.type))
                .build()
    }
}
