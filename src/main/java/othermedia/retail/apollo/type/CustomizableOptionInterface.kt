/*
 * Declares the CustomizableOptionInterface schema interface as an Apollo InterfaceType descriptor.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.InterfaceType

class CustomizableOptionInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("CustomizableOptionInterface").build()
  }
}
