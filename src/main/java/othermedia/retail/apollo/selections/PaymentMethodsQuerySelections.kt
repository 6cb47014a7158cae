/*
 * Describes, as an Apollo Kotlin selection tree, what the adyenPaymentMethods query asks for. The
 * root field takes the cartID and locale variables and branches into per-method extra details and
 * the payment methods response. Each private list is a nested selection set that a parent field
 * attaches with selections(). The response's paymentMethods list hands its fields to the shared
 * CartPaymentMethodSelections fragment. An object's properties initialize in declaration order, so
 * every leaf list is declared above the list that uses it; moving one below its user would make
 * the parent read it before it is set.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import othermedia.retail.apollo.fragment.selections.CartPaymentMethodSelections
import othermedia.retail.apollo.type.AdyenPaymentMethodIcon
import othermedia.retail.apollo.type.AdyenPaymentMethods
import othermedia.retail.apollo.type.AdyenPaymentMethodsArray
import othermedia.retail.apollo.type.AdyenPaymentMethodsExtraDetails
import othermedia.retail.apollo.type.AdyenPaymentMethodsExtraDetailsConfiguration
import othermedia.retail.apollo.type.AdyenPaymentMethodsResponse
import othermedia.retail.apollo.type.CurrencyEnum
import othermedia.retail.apollo.type.GraphQLBoolean
import othermedia.retail.apollo.type.GraphQLFloat
import othermedia.retail.apollo.type.GraphQLInt
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.Money

object PaymentMethodsQuerySelections {
  /**
   * Leaf selection for an icon: url plus width and height, all nullable scalars with no nested
   * selections.
   */
  private val __icon: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "width",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Money selection; value is a float and currency an enum, so both come back as scalars without
   * sub-selections.
   */
  private val __amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = CurrencyEnum.type
    ).build()
  )

  /**
   * The configuration holds two currency fields: one inside amount as CurrencyEnum via __amount,
   * and a plain string beside it, so changing one does not change the other.
   */
  private val __configuration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Money.type
    ).selections(__amount).build(),
    CompiledField.Builder(
      name = "currency",
      type = GraphQLString.type
    ).build()
  )

  private val __paymentMethodsExtraDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = AdyenPaymentMethodIcon.type
    ).selections(__icon).build(),
    CompiledField.Builder(
      name = "isOpenInvoice",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "configuration",
      type = AdyenPaymentMethodsExtraDetailsConfiguration.type
    ).selections(__configuration).build()
  )

  /**
   * Requests a non-null __typename so each list element can be matched against the
   * AdyenPaymentMethodsArray type condition before the shared fragment fields are read.
   */
  private val __paymentMethods: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AdyenPaymentMethodsArray",
      possibleTypes = listOf("AdyenPaymentMethodsArray")
    ).selections(
      selections = CartPaymentMethodSelections.__root
    ).build()
  )

  private val __paymentMethodsResponse: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paymentMethods",
      type = CompiledListType(AdyenPaymentMethodsArray.type)
    ).selections(__paymentMethods).build()
  )

  private val __adyenPaymentMethods: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paymentMethodsExtraDetails",
      type = CompiledListType(AdyenPaymentMethodsExtraDetails.type)
    ).selections(__paymentMethodsExtraDetails).build(),
    CompiledField.Builder(
      name = "paymentMethodsResponse",
      type = AdyenPaymentMethodsResponse.type
    ).selections(__paymentMethodsResponse).build()
  )

  /**
   * Variable names differ from argument names: cartID feeds cart_id and locale feeds
   * shopper_locale, so renaming a variable means changing the string here too.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "adyenPaymentMethods",
      type = AdyenPaymentMethods.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "cart_id",
        value = CompiledVariable("cartID")
      ).build(),
      CompiledArgument.Builder(
        name = "shopper_locale",
        value = CompiledVariable("locale")
      ).build()
    )).selections(__adyenPaymentMethods).build()
  )
}
