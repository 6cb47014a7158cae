/*
 * Declares the MediaGalleryInterface interface type, which ProductImage lists among its
 * interfaces.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.InterfaceType

class MediaGalleryInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("MediaGalleryInterface").build()
  }
}
