/*
 * Provides the Apollo ObjectType descriptor for the CustomizableMultipleValue schema type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CustomizableMultipleValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("CustomizableMultipleValue").build()
  }
}
