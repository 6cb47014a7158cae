/*
 * Selects only the thumbnail of an image swatch, a nullable string; nothing else about the swatch
 * is read.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import othermedia.retail.apollo.type.GraphQLString

object ImageSwatchSelections {
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "thumbnail",
                type = GraphQLString.type
            ).build())
}
