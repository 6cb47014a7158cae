/*
 * Provides the Apollo ObjectType descriptor for the ConfigurableVariant schema type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ConfigurableVariant {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConfigurableVariant").build()
  }
}
