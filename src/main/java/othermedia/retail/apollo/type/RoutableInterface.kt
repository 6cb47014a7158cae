/*
 * Declares the RoutableInterface interface type, built once and held in a companion constant.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.InterfaceType

class RoutableInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("RoutableInterface").build()
  }
}
