/*
 * Declares the selection set for a money value. It requests a nullable currency enum and a
 * nullable float amount, and it is reused wherever a price amount is read.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object PriceMoneySelections {
    val __root: List<CompiledSelection> = zd.ArrayListFactory.listOf(
   CompiledField.Builder("currency", type = othermedia.retail.apollo.type.CurrencyEnum.type).build(),
   CompiledField.Builder("value", type = othermedia.retail.apollo.type.GraphQLFloat.type).build(),
    )
}
