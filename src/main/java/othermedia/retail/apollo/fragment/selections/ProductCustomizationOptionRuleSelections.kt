/*
 * Declares the flat field set for a customization option rule, with no nested selections or
 * fragments. Only label and type are marked non-null. Every other field may come back null,
 * including the min and max bounds, the character settings, the option id and required.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object ProductCustomizationOptionRuleSelections {
    val __root: List<CompiledSelection> = zd.ArrayListFactory.listOf(
   CompiledField.Builder("characters", type = othermedia.retail.apollo.type.GraphQLString.type).build(),
   CompiledField.Builder("label", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledField.Builder("max", type = othermedia.retail.apollo.type.GraphQLInt.type).build(),
   CompiledField.Builder("max_characters", type = othermedia.retail.apollo.type.GraphQLInt.type).build(),
   CompiledField.Builder("min", type = othermedia.retail.apollo.type.GraphQLInt.type).build(),
   CompiledField.Builder("option_id", type = othermedia.retail.apollo.type.GraphQLInt.type).build(),
   CompiledField.Builder("type", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledField.Builder("required", type = othermedia.retail.apollo.type.GraphQLBoolean.type).build(),
    )
}
