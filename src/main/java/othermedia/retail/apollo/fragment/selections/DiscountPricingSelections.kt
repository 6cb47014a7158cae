/*
 * Selects a discount's amount_off and percent_off, both nullable floats, so a discount may come
 * back with either, both or neither set.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import othermedia.retail.apollo.type.GraphQLFloat

object DiscountPricingSelections {
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "amount_off",
                type = GraphQLFloat.type
            ).build(),
            CompiledField.Builder(
                name = "percent_off",
                type = GraphQLFloat.type
            ).build())
}
