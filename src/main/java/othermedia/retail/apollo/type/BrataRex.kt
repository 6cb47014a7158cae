/*
 * Exposes a single Apollo ObjectType descriptor for the BrataRex schema type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class BrataRex {
  companion object {
    val type: ObjectType = ObjectType.Builder("BrataRex").build()
  }
}
