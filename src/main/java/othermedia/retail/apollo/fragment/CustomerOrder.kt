/*
 * Holds the order_number field selected by the CustomerOrder fragment.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class CustomerOrder(
  val order_number: String,
) : Fragment.Data
