/*
 * Holds the Apollo ObjectType descriptor for the ConfigurableAttributeOption schema object type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ConfigurableAttributeOption {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConfigurableAttributeOption").build()
  }
}
