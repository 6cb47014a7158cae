/*
 * Describes the response of a mutation that applies an amount to a cart and returns the updated
 * Cart. __root holds the applyBrataRexToCart field with its two variable-bound arguments and nests
 * __applyBrataRexToCart, which pulls in the shared ShoppingCartSelections fields. The nested list
 * is declared first because object properties initialize in order.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.fragment.selections.ShoppingCartSelections
import othermedia.retail.apollo.type.Cart
import othermedia.retail.apollo.type.GraphQLString

public object ApplyBrataRexToCartMutationSelections {
  /**
   * __typename is selected so the Cart fragment's type condition can be checked against the object
   * that comes back.
   */
  private val __applyBrataRexToCart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Cart",
      possibleTypes = listOf("Cart")
    ).selections(ShoppingCartSelections.__root)
    .build()
  )

  /**
   * The result is nullable, unlike mergeCarts. The arguments cart_id and bratarex_amount read the
   * variables cartID and amount.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "applyBrataRexToCart",
      type = Cart.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "cart_id",
        value = CompiledVariable("cartID")
      ).build(),
      CompiledArgument.Builder(
        name = "bratarex_amount",
        value = CompiledVariable("amount")
      ).build()
    )).selections(__applyBrataRexToCart)
    .build()
  )
}
