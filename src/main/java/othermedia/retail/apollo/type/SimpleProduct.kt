/*
 * Builds the GraphQL object type SimpleProduct and lists the four interface types it implements:
 * CustomizableProductInterface, PhysicalProductInterface, ProductInterface and RoutableInterface,
 * in that order.
 */
package othermedia.retail.apollo.type

import zd.ArrayListFactory
import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

class SimpleProduct {
    companion object {
        val type = ObjectType.Builder("SimpleProduct")
                .interfaces(ArrayListFactory.of(arrayOf<InterfaceType?>(
                CustomizableProductInterface.type,
                PhysicalProductInterface.type,
                ProductInterface.type,
                RoutableInterface.type)))
                .build()
    }
}
