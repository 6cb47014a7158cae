/*
 * Describes the selection set for a single product price: a nullable discount and two non-null
 * money amounts, final and regular. Each object field points at a private sub-list that requests
 * __typename plus a fragment whose possibleTypes name exactly one concrete type. The runtime
 * applies the shared discount or money selections only when the returned typename matches that
 * type. The private lists sit above __root because it reads them while the object initializes.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object PriceSelections {
    /**
     * Only a returned ProductDiscount receives the discount pricing fields; any other typename
     * contributes just __typename.
     */
    private val __discount = zd.ArrayListFactory.listOf(
   CompiledField.Builder("__typename", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledFragment.Builder(
      "ProductDiscount",
      possibleTypes = zd.ListOfSingle.listOf("ProductDiscount")).selections(DiscountPricingSelections.__root).build(),
    )
    /**
     * Same shape as __regular_price, but kept as a separate list, so editing one money selection
     * leaves the other as it is.
     */
    private val __final_price = zd.ArrayListFactory.listOf(
   CompiledField.Builder("__typename", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledFragment.Builder(
      "Money",
      possibleTypes = zd.ListOfSingle.listOf("Money")).selections(PriceMoneySelections.__root).build(),
    )
    private val __regular_price = zd.ArrayListFactory.listOf(
   CompiledField.Builder("__typename", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledFragment.Builder(
      "Money",
      possibleTypes = zd.ListOfSingle.listOf("Money")).selections(PriceMoneySelections.__root).build(),
    )

    /**
     * The object initializes its properties in declaration order, so the three private lists must
     * stay above this property or they would still be uninitialized when it reads them.
     */
    val __root: List<CompiledSelection> = zd.ArrayListFactory.listOf<com.apollographql.apollo3.api.CompiledField>(
   CompiledField.Builder("discount", type = othermedia.retail.apollo.type.ProductDiscount.type
        ).selections(__discount).build(),
   CompiledField.Builder("final_price", type = othermedia.retail.apollo.type.Money.type.notNull()
        ).selections(__final_price).build(),
   CompiledField.Builder("regular_price", type = othermedia.retail.apollo.type.Money.type.notNull()
        ).selections(__regular_price).build(),
    )
}
