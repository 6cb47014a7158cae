/*
 * Selects only the html string of a content block, wrapped in notNull() so it is read as a
 * required value.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.type.GraphQLString

object HTMLContentSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "html",
            type = GraphQLString.type.notNull()
        ).build())
}
