/*
 * Declares the CustomizableProductInterface schema interface as an Apollo InterfaceType
 * descriptor.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.InterfaceType

class CustomizableProductInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("CustomizableProductInterface").build()
  }
}
