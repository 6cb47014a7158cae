/*
 * Describes the CategoryTree object type and declares that it implements CategoryInterface and
 * RoutableInterface.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CategoryTree {
  companion object {
    val type: ObjectType = ObjectType.Builder("CategoryTree").interfaces(listOf(
    CategoryInterface.type, RoutableInterface.type)).build()
  }
}
