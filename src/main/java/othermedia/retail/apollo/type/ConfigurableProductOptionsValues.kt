/*
 * Holds the Apollo ObjectType descriptor for the ConfigurableProductOptionsValues schema object
 * type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ConfigurableProductOptionsValues {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConfigurableProductOptionsValues").build()
  }
}
