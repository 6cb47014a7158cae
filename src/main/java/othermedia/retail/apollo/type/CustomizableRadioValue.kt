/*
 * Provides the Apollo ObjectType descriptor for the CustomizableRadioValue schema type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CustomizableRadioValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("CustomizableRadioValue").build()
  }
}
