/*
 * Declares the fields read for a product banner: an optional label and an optional image URL
 * string. Both are nullable and have no nested selections.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object ProductBannerSelections {
    val __root: List<CompiledSelection> = zd.ArrayListFactory.listOf(
   CompiledField.Builder("label", type = othermedia.retail.apollo.type.GraphQLString.type).build(),
   CompiledField.Builder("image_url", type = othermedia.retail.apollo.type.GraphQLString.type).build(),
    )
}
