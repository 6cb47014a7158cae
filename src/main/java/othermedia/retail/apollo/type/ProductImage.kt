/*
 * Declares the ProductImage object type, built once and listing MediaGalleryInterface as its only
 * interface.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ProductImage {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductImage").interfaces(
        listOf(
            MediaGalleryInterface.type)).build()
  }
}
