/*
 * Provides the Apollo ObjectType descriptor for the CustomizableDropDownValue schema type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CustomizableDropDownValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("CustomizableDropDownValue").build()
  }
}
