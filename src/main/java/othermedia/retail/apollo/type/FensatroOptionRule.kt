/*
 * Provides the Apollo ObjectType descriptor for the FensatroOptionRule schema type.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.ObjectType

class FensatroOptionRule {
  companion object {
    val type: ObjectType = ObjectType.Builder("FensatroOptionRule").build()
  }
}
