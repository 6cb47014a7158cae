/*
 * Carries a payment result: a finality flag, a result code and two strings, all nullable.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class PaymentStatus(
  val isFinal: Boolean?,
  val resultCode: String?,
  val additionalData: String?,
  val action: String?,
) : Fragment.Data
