/*
 * Declares the ProductInterface interface type as a shared companion constant.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.InterfaceType

class ProductInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("ProductInterface").build()
  }
}
