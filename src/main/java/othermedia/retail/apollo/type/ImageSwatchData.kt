/*
 * Declares the ImageSwatchData object type, built once and listing SwatchDataInterface as its only
 * interface.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ImageSwatchData {
  companion object {
    val type: ObjectType = ObjectType.Builder("ImageSwatchData").interfaces(
        listOf(
            SwatchDataInterface.type)).build()
  }
}
