/*
 * Selects one filter option: a nullable count and label, plus a value that is the only field
 * wrapped in notNull(). FilterSelections applies this list to each AggregationOption entry.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.type.GraphQLInt
import othermedia.retail.apollo.type.GraphQLString

object FilterOptionSelections {
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "count", type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "label", type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "value", type = GraphQLString.type.notNull()
            ).build())
}
