/*
 * Holds the Apollo ObjectType descriptor for the ConfigurableProductOptionsSelection schema object
 * type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ConfigurableProductOptionsSelection {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConfigurableProductOptionsSelection").build()
  }
}
