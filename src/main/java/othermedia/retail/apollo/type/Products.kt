/*
 * Declares the Products object type as a companion constant without interfaces.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class Products {
  companion object {
    val type: ObjectType = ObjectType.Builder("Products").build()
  }
}
