/*
 * Describes the fields read for one filter: its attribute code, count, label, position and list of
 * options. Each option's fields come from FilterOptionSelections.__root through a fragment.
 * __options is declared above __root because the object's initializers run in order and __root
 * uses it.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.type.AggregationOption
import othermedia.retail.apollo.type.GraphQLInt
import othermedia.retail.apollo.type.GraphQLString

object FilterSelections {
    /**
     * __typename is read so the AggregationOption fragment can be matched. Because that is the
     * fragment's only possible type, an option whose typename is AggregationOption gets count,
     * label and value.
     */
    private val __options: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "AggregationOption",
                possibleTypes = listOf("AggregationOption")
            )
            .selections(FilterOptionSelections.__root)
            .build())

    /**
     * attribute_code is the only required field. options is a nullable list whose items may also
     * be null.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "attribute_code",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "count", type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "label", type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "options",
                type = AggregationOption.type.list()
            ).selections(__options)
            .build(),
            CompiledField.Builder(
                name = "position",
                type = GraphQLInt.type
            ).build())
}
