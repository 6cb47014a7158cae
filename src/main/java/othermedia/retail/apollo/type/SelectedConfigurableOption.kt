/*
 * Declares the SelectedConfigurableOption object type as a companion constant without interfaces.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class SelectedConfigurableOption {
  companion object {
    val type: ObjectType = ObjectType.Builder("SelectedConfigurableOption").build()
  }
}
