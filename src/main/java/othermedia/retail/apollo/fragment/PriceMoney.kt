/*
 * Holds an amount and its currency, and either may be null.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import othermedia.retail.apollo.type.CurrencyEnum

data class PriceMoney(
    val currency: CurrencyEnum?,
    val value: Double?
) : Fragment.Data
