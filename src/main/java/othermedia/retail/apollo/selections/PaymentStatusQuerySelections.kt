/*
 * Describes the selection for the adyenPaymentStatus query. The root field takes cartID as cartId
 * and orderID as orderNumber, and its fields come from the shared PaymentStatusSelections
 * fragment.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import othermedia.retail.apollo.fragment.selections.PaymentStatusSelections
import othermedia.retail.apollo.type.AdyenPaymentStatus
import othermedia.retail.apollo.type.GraphQLString

object PaymentStatusQuerySelections {
  /**
   * A non-null __typename is requested alongside the fragment so each response object can be
   * checked against AdyenPaymentStatus, the fragment's only possible type.
   */
  private val __adyenPaymentStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AdyenPaymentStatus",
      possibleTypes = listOf("AdyenPaymentStatus")
    ).selections(
      selections = PaymentStatusSelections.__root
    ).build()
  )

  /**
   * Declared after __adyenPaymentStatus because object properties initialize in order and this
   * list reads it.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "adyenPaymentStatus",
      type = AdyenPaymentStatus.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "cartId",
        value = CompiledVariable("cartID")
      ).build(),
      CompiledArgument.Builder(
        name = "orderNumber",
        value = CompiledVariable("orderID")
      ).build()
    )).selections(__adyenPaymentStatus).build()
  )
}
