/*
 * Provides the Apollo ObjectType descriptor for the ComplexTextValue schema type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ComplexTextValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("ComplexTextValue").build()
  }
}
