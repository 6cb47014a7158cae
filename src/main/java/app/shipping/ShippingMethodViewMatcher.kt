/*
 * Predicate that is true only for AvailableShippingMethodView instances.
 */
package app.shipping

import android.view.View

internal object ShippingMethodViewMatcher : Function1<View, Boolean> {
    override fun invoke(view: View): Boolean {
        return view is AvailableShippingMethodView
    }
}
