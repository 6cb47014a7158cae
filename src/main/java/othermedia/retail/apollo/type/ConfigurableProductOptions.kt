/*
 * Holds the Apollo ObjectType descriptor for the ConfigurableProductOptions schema object type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ConfigurableProductOptions {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConfigurableProductOptions").build()
  }
}
