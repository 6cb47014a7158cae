/*
 * Declares the CategoryInterface schema interface as an Apollo InterfaceType descriptor.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.InterfaceType

class CategoryInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("CategoryInterface").build()
  }
}
