/*
 * Provides the Apollo ObjectType descriptor for the CustomizableFieldValue schema type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CustomizableFieldValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("CustomizableFieldValue").build()
  }
}
