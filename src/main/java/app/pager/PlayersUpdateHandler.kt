package app.pager

import app.teamlist.ListItem2
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person

class PlayersUpdateHandler(private val fragment: PlayersFragment): Function1<List<Person>, Unit> {
    override fun invoke(result: List<Person>) {

        // Replaces all items and redraws. The adapter must already exist from onCreateView.
        fragment.adapter!!.apply {
            items.clear()
            // Each player becomes a player row (view type 5) of the grid.
            items.addAll(result.map { ListItem2.PlayerItem(it) })
            notifyDataSetChanged()
        }
    }
}
