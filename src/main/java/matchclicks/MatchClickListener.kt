package matchclicks

import android.view.View
import app.tracking.UtmTracker
import de.galvovio.west_ham_united.ui.fixtures.FixturesListFragment.OnFixtureInteractionListener
import elrivia.MatchViewBinder
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

/** Clicks on the match cards, chosen by [kind]: 6 opens the match through the fixtures listener, 8 opens a call to action's link. */
class MatchClickListener(
    val kind: Int,
    val on: Any?,
    val withArg: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            6 -> (on as OnFixtureInteractionListener).onFixtureSelected(withArg as Match)
            8 -> UtmTracker((on as MatchViewBinder).context).openLink(withArg as String)
        }
    }
}

/** The call-to-action cards' click (kind 8) is the same listener. */
typealias CallToActionClickListener = MatchClickListener
