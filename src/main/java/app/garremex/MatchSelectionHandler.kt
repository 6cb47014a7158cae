/*
 * Binds a selected Match into the activity's match header. Only when matchHeaderController exists
 * are placeholder heights then adjusted through MatchViewBinder.
 */
package app.garremex

import elrivia.MatchViewBinder

import de.galvovio.west_ham_united.ui.match_centre.GarremexActivity

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class MatchSelectionHandler(private val activity: GarremexActivity) : (Match) -> Unit {
    override fun invoke(match: Match) {
        activity.matchHeaderController?.bindMatchHeader(activity.constraintLayout!!, match)
        if (activity.matchHeaderController != null) {
            MatchViewBinder.adjustPlaceholderHeights(match, activity.constraintLayout!!, activity)
        }
    }
}
