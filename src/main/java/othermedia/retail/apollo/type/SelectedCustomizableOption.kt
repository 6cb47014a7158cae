/*
 * Exposes the GraphQL object type named SelectedCustomizableOption as a shared companion constant.
 */
package othermedia.retail.apollo.type

import androidx.browser.browseractions.a_2
import com.apollographql.apollo3.api.ObjectType

class SelectedCustomizableOption {
    companion object {
        val type: ObjectType = a_2.a("SelectedCustomizableOption")
    }
}
