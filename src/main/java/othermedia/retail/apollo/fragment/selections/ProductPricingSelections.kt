/*
 * Describes a product's price range as two price objects. Each is routed through a ProductPrice
 * fragment to the shared PriceSelections set, so both ends of the range carry discount, final and
 * regular amounts.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object ProductPricingSelections {
    private val __minimum_price = zd.ArrayListFactory.listOf(
   CompiledField.Builder("__typename", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledFragment.Builder(
      "ProductPrice",
      possibleTypes = zd.ListOfSingle.listOf("ProductPrice")).selections(PriceSelections.__root).build(),
    )
    /**
     * Identical in content to __minimum_price but a separate list, so each end of the range can be
     * changed on its own.
     */
    private val __maximum_price = zd.ArrayListFactory.listOf(
   CompiledField.Builder("__typename", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledFragment.Builder(
      "ProductPrice",
      possibleTypes = zd.ListOfSingle.listOf("ProductPrice")).selections(PriceSelections.__root).build(),
    )

    /**
     * minimum_price is declared non-null while maximum_price may be null, so only the lower bound
     * is required in a response.
     */
    val __root: List<CompiledSelection> = zd.ArrayListFactory.listOf<com.apollographql.apollo3.api.CompiledField>(
   CompiledField.Builder("minimum_price", type = othermedia.retail.apollo.type.ProductPrice.type.notNull()
        ).selections(__minimum_price).build(),
   CompiledField.Builder("maximum_price", type = othermedia.retail.apollo.type.ProductPrice.type).selections(__maximum_price).build(),
    )
}
