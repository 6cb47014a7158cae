/*
 * Predicate that matches only an AvailableShippingMethodView with the same cellId as the given
 * row; any other view type gives false.
 */
package app.shipping

import android.view.View

internal class CellIdMatcher(
    private val cellOwner: AvailableShippingMethodView
) : Function1<View, Boolean> {
    override fun invoke(view: View): Boolean {
        val owner = view as? AvailableShippingMethodView ?: return false

        if (owner.cellId == cellOwner.cellId) {
            return true
        }

        return false
    }
}
