/*
 * Provides the Apollo ObjectType descriptor for the CustomizableCheckboxValue schema type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CustomizableCheckboxValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("CustomizableCheckboxValue").build()
  }
}
