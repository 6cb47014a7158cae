/*
 * Selects four fields of a gallery image: whether it is disabled, its label, its position and its
 * url. None is wrapped in notNull(), so any of them may be null in a result.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import othermedia.retail.apollo.type.GraphQLBoolean
import othermedia.retail.apollo.type.GraphQLInt
import othermedia.retail.apollo.type.GraphQLString

object GalleryImageSelections {
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "disabled",
                type = GraphQLBoolean.type
            ).build(),
            CompiledField.Builder(
                name = "label",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "position",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "url",
                type = GraphQLString.type
            ).build())
}
