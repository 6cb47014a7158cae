/*
 * Handles clicks on one player row in a lineup list. Each click first tells the optional selection
 * listener about the player. It then asks the header binder's repository for the match's lineup
 * presenter. If a presenter exists, it marks the row's view as selected or not, depending on
 * whether that presenter already holds the player's legacy id.
 */
package app.ui

import android.view.View
import app.feed3.LineupPresenter
import app.feed3.MatchChatStore
import de.galvovio.west_ham_united.ui.lineupPredictor.LineupPlayerAdapter
import de.galvovio.west_ham_united.ui.lineupPredictor.LineupPredictionActivity
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person

class LineupPlayerClickListener(val lineupController: MatchHeaderBinder, val playerViewHolder: LineupPlayerAdapter.PlayerViewHolder, val player: Person, val match: Match?, val selectionListener: LineupPredictionActivity.PersonSelectListener?) : View.OnClickListener {
    public override fun onClick(v: View?) {
        val lineupController = lineupController
        val playerViewHolder = playerViewHolder
        val player = player
        val eventView: View = playerViewHolder.view
        val fensatroRepository: MatchChatStore? = lineupController.repository
        // With no repository the presenter is null, so the selection-state update below is
        // skipped.
        val matchChat: LineupPresenter? = (if (fensatroRepository != null) fensatroRepository.getChatForMatch(lineupController.context, match) else null)
        // The listener fires before the presenter check, so it is notified even when no presenter
        // exists.
        selectionListener?.onPersonSelected(player)

        // Avoid NPE when matchChat is null
        if (matchChat != null) {
            val semicardSelected: Boolean = matchChat.containsPlayer(player.fieldCcLegacyId.toLong())
            lineupController.setSemicardSelected(eventView, semicardSelected)
        }
    }

}
