/*
 * Builds the GraphQL interface type SwatchDataInterface with no further builder options set.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.InterfaceType

class SwatchDataInterface {
    companion object {
        val type = InterfaceType.Builder("SwatchDataInterface").build()
    }
}
