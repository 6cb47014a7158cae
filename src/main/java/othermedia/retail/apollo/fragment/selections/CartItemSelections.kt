/*
 * Describes, as plain data rather than query text, the fields read for one cart item, so Apollo's
 * runtime can walk a response or cache record of that shape. The public __root list combines the
 * common item fields with two type-conditioned branches. Each private list describes the
 * sub-selection of one object field and is passed to that field through .selections(...). Several
 * branches hand off to the __root lists of other selection objects, such as CartProductSelections
 * and PriceMoneySelections. An object's initializers run in order of declaration, so each private
 * list stays above the list that uses it.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.type.CartItemError
import othermedia.retail.apollo.type.CartItemErrorType
import othermedia.retail.apollo.type.CartItemPrices
import othermedia.retail.apollo.type.Discount
import othermedia.retail.apollo.type.GraphQLFloat
import othermedia.retail.apollo.type.GraphQLID
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.Money
import othermedia.retail.apollo.type.ProductInterface
import othermedia.retail.apollo.type.SelectedConfigurableOption
import othermedia.retail.apollo.type.SelectedCustomizableOption

public object CartItemSelections {
  /**
   * Product sub-selection. __typename is requested next to the fragment so the runtime can check
   * the concrete type against possibleTypes. For example, "SimpleProduct" matches, so the
   * CartProductSelections fields are applied. Its shape is the same as __configured_variant below.
   */
  private val __product: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "ProductInterface",
        possibleTypes = listOf("VirtualProduct","SimpleProduct","DownloadableProduct","BundleProduct","GroupedProduct","ConfigurableProduct")
      ).selections(CartProductSelections.__root).build())

  /**
   * Both error fields are non-null, but the errors list that holds them in __root is nullable.
   */
  private val __errors: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "code",
        type = CartItemErrorType.type.notNull()
      ).build(), CompiledField.Builder(
        name = "message",
        type = GraphQLString.type.notNull()
      ).build())

  /**
   * This list and the next three, and also __amount and __total_item_discount, have the same
   * shape. Each pairs __typename with the PriceMoneySelections fields for a Money value. A
   * separate list is kept for each field that uses it.
   */
  private val __price: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "Money",
        possibleTypes = listOf("Money")
      ).selections(PriceMoneySelections.__root).build())

  private val __price_including_tax: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "Money",
        possibleTypes = listOf("Money")
      ).selections(PriceMoneySelections.__root).build())

  private val __row_total: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "Money",
        possibleTypes = listOf("Money")
      ).selections(PriceMoneySelections.__root).build())

  private val __row_total_including_tax: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "Money",
        possibleTypes = listOf("Money")
      ).selections(PriceMoneySelections.__root).build())

  private val __amount: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "Money",
        possibleTypes = listOf("Money")
      ).selections(PriceMoneySelections.__root).build())

  /**
   * Each discount must carry a non-null amount and label. The list field itself, and each entry in
   * it, may be null because Discount.type.list() has no notNull.
   */
  private val __discounts: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "amount",
        type = Money.type.notNull()
      ).selections(__amount).build(), CompiledField.Builder(
        name = "label",
        type = GraphQLString.type.notNull()
      ).build())

  private val __total_item_discount: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "Money",
        possibleTypes = listOf("Money")
      ).selections(PriceMoneySelections.__root).build())

  /**
   * The four price and row-total fields are non-null Money, but discounts and total_item_discount
   * may be null. The whole prices object is also nullable in __root, so a null prices field skips
   * every field in this list.
   */
  private val __prices: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "price",
        type = Money.type.notNull()
      ).selections(__price).build(), CompiledField.Builder(
        name = "price_including_tax",
        type = Money.type.notNull()
      ).selections(__price_including_tax).build(), CompiledField.Builder(
        name = "row_total",
        type = Money.type.notNull()
      ).selections(__row_total).build(), CompiledField.Builder(
        name = "row_total_including_tax",
        type = Money.type.notNull()
      ).selections(__row_total_including_tax).build(), CompiledField.Builder(
        name = "discounts",
        type = Discount.type.list()
      ).selections(__discounts).build(), CompiledField.Builder(
        name = "total_item_discount",
        type = Money.type
      ).selections(__total_item_discount).build())

  private val __customizable_options: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "SelectedCustomizableOption",
        possibleTypes = listOf("SelectedCustomizableOption")
      ).selections(CartItemCustomizableOptionSelections.__root).build())

  /**
   * Plain ID pairs with no further nesting. They are read only for ConfigurableCartItem.
   */
  private val __configurable_options: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "configurable_product_option_uid",
        type = GraphQLID.type.notNull()
      ).build(), CompiledField.Builder(
        name = "configurable_product_option_value_uid",
        type = GraphQLID.type.notNull()
      ).build())

  private val __configured_variant: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "ProductInterface",
        possibleTypes = listOf("VirtualProduct","SimpleProduct","DownloadableProduct","BundleProduct","GroupedProduct","ConfigurableProduct")
      ).selections(CartProductSelections.__root).build())

  /**
   * Read only when the item's __typename is "ConfigurableCartItem". The customizable_options list
   * and the configured_variant are non-null here, while the entries of the options lists may be
   * null.
   */
  private val __onConfigurableCartItem: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "customizable_options",
        type = SelectedCustomizableOption.type.list().notNull()
      ).selections(__customizable_options).build(), CompiledField.Builder(
        name = "configurable_options",
        type = SelectedConfigurableOption.type.list().notNull()
      ).selections(__configurable_options).build(), CompiledField.Builder(
        name = "configured_variant",
        type = ProductInterface.type.notNull()
      ).selections(__configured_variant).build())

  /**
   * Same shape as __customizable_options. It is used by the SimpleCartItem branch instead of the
   * configurable one.
   */
  private val __customizable_options1: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "SelectedCustomizableOption",
        possibleTypes = listOf("SelectedCustomizableOption")
      ).selections(CartItemCustomizableOptionSelections.__root).build())

  private val __onSimpleCartItem: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "customizable_options",
        type = SelectedCustomizableOption.type.list().notNull()
      ).selections(__customizable_options1).build())

  /**
   * The common fields come first and apply to every cart item. The two fragments then add fields
   * by type. For example, a "SimpleCartItem" adds only customizable_options, while a
   * "ConfigurableCartItem" also adds configurable_options and configured_variant. A type named in
   * neither possibleTypes list gets the common fields only.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledField.Builder(
        name = "uid",
        type = GraphQLID.type.notNull()
      ).build(), CompiledField.Builder(
        name = "product",
        type = ProductInterface.type.notNull()
      ).selections(__product).build(), CompiledField.Builder(
        name = "errors",
        type = CartItemError.type.list()
      ).selections(__errors).build(), CompiledField.Builder(
        name = "prices",
        type = CartItemPrices.type
      ).selections(__prices).build(), CompiledField.Builder(
        name = "quantity",
        type = GraphQLFloat.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "ConfigurableCartItem",
        possibleTypes = listOf("ConfigurableCartItem")
      ).selections(__onConfigurableCartItem).build(), CompiledFragment.Builder(
        typeCondition = "SimpleCartItem",
        possibleTypes = listOf("SimpleCartItem")
      ).selections(__onSimpleCartItem).build())
}
