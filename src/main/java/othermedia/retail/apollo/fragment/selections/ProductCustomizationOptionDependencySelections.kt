/*
 * Describes how one customization option depends on others. The root requests the option id and a
 * nullable list of parent entries, and each parent gives its own option id, a type string and a
 * list of integer values. Parent entries have no __typename or fragment, so the selection is
 * applied directly to each element.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list

object ProductCustomizationOptionDependencySelections {
    /**
     * Applied to every element of parents; values is a list whose elements, like the list itself,
     * are nullable.
     */
    private val __parents = zd.ArrayListFactory.listOf(
   CompiledField.Builder("option_id", type = othermedia.retail.apollo.type.GraphQLInt.type).build(),
   CompiledField.Builder("type", type = othermedia.retail.apollo.type.GraphQLString.type).build(),
   CompiledField.Builder("values", type = othermedia.retail.apollo.type.GraphQLInt.type.list()).build(),
    )

    val __root: List<CompiledSelection> = zd.ArrayListFactory.listOf(
   CompiledField.Builder("option_id", type = othermedia.retail.apollo.type.GraphQLInt.type).build(),
   CompiledField.Builder("parents", type = othermedia.retail.apollo.type.AmProtDependency.type.list()
        ).selections(__parents).build(),
    )
}
