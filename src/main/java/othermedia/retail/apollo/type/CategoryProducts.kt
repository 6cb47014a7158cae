/*
 * Provides the Apollo ObjectType descriptor for the CategoryProducts schema object type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CategoryProducts {
  companion object {
    val type: ObjectType = ObjectType.Builder("CategoryProducts").build()
  }
}
