/*
 * Selects only a customer order's order_number, which the notNull() wrapper marks as a required,
 * non-null string.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.type.GraphQLString

object CustomerOrderSelections {
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "order_number",
                type = GraphQLString.type.notNull()
            ).build())
}
