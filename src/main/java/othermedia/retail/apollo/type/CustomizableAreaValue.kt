/*
 * Provides the Apollo ObjectType descriptor for the CustomizableAreaValue schema type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CustomizableAreaValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("CustomizableAreaValue").build()
  }
}
