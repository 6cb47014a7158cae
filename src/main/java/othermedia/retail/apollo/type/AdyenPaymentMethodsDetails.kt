/*
 * Holds the GraphQL ObjectType named AdyenPaymentMethodsDetails in a single companion field.
 */
package othermedia.retail.apollo.type

import androidx.browser.browseractions.a_2
import com.apollographql.apollo3.api.ObjectType

class AdyenPaymentMethodsDetails {
  companion object {
    val type: ObjectType = a_2.a("AdyenPaymentMethodsDetails")
  }
}
