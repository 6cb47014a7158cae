/*
 * Selects a payment status: isFinal, resultCode, additionalData and action. Every field is
 * nullable, so isFinal may be null as well as true or false, and the three strings may each be
 * absent.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import othermedia.retail.apollo.type.GraphQLBoolean
import othermedia.retail.apollo.type.GraphQLString

object PaymentStatusSelections {
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "isFinal", type = GraphQLBoolean.type
            ).build(),
            CompiledField.Builder(
                name = "resultCode", type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "additionalData", type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "action", type = GraphQLString.type
            ).build())
}
