/*
 * Describes the ConfigurableProduct object type and the four schema interfaces it implements,
 * which it takes from their own descriptors.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ConfigurableProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConfigurableProduct").interfaces(listOf(
    CustomizableProductInterface.type, PhysicalProductInterface.type, ProductInterface.type,
    RoutableInterface.type)).build()
  }
}
