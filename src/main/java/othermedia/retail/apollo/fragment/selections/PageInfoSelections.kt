/*
 * Selects paging data: current_page, page_size and total_pages, all nullable integers. Code that
 * works out, say, whether another page follows must handle any of the three being null.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import othermedia.retail.apollo.type.GraphQLInt

object PageInfoSelections {
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "current_page",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "page_size",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "total_pages",
                type = GraphQLInt.type
            ).build())
}
