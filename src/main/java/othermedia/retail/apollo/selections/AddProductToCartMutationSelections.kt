/*
 * Describes, as nested lists of Apollo compiled selections, the response shape of a mutation that
 * adds products to a cart. __root is the entry point: it nests __addProductsToCart, which nests
 * __cart and __user_errors, and __cart defers to the shared ShoppingCartSelections fragment.
 * Kotlin initializes object properties in declaration order, so each child list must stay declared
 * above the list that reads it.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.fragment.selections.ShoppingCartSelections
import othermedia.retail.apollo.type.AddProductsToCartOutput
import othermedia.retail.apollo.type.Cart
import othermedia.retail.apollo.type.CartUserInputError
import othermedia.retail.apollo.type.CartUserInputErrorType
import othermedia.retail.apollo.type.GraphQLString

public object AddProductToCartMutationSelections {
  /**
   * __typename is selected next to the Cart fragment so the runtime can match the returned
   * typename against possibleTypes before applying the fragment's fields.
   */
  private val __cart: List<CompiledSelection> = listOf(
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
   * The user_errors entries are nullable inside a non-null list, but any entry present must carry
   * both a code and a message.
   */
  private val __user_errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = CartUserInputErrorType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __addProductsToCart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cart",
      type = Cart.type.notNull()
    ).selections(__cart)
    .build(),
    CompiledField.Builder(
      name = "user_errors",
      type = CartUserInputError.type.list().notNull()
    ).selections(__user_errors)
    .build()
  )

  /**
   * cartItems is a one-element list whose single map is filled from the sku, selectedOptions,
   * enteredOptions and quantity variables, so one call adds one product. cartId reads the cartID
   * variable, and the field itself is nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addProductsToCart",
      type = AddProductsToCartOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "cartId",
        value = CompiledVariable("cartID")
      ).build(),
      CompiledArgument.Builder(
        name = "cartItems",
        value = listOf(mapOf<String, Any>(
          "sku" to CompiledVariable("sku"),
          "selected_options" to CompiledVariable("selectedOptions"),
          "entered_options" to CompiledVariable("enteredOptions"),
          "quantity" to CompiledVariable("quantity")
        ))
      ).build()
    )).selections(__addProductsToCart)
    .build()
  )
}
