/*
 * Exposes the GraphQL object type named SetBillingAddressOnCartOutput as a shared companion
 * constant.
 */
package othermedia.retail.apollo.type

import androidx.browser.browseractions.a_2
import com.apollographql.apollo3.api.ObjectType

class SetBillingAddressOnCartOutput {
    companion object {
        val type: ObjectType = a_2.a("SetBillingAddressOnCartOutput")
    }
}
