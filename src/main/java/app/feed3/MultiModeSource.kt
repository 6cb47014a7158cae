package app.feed3

import adapter.ListItem
import app.feed5.MatchDetailItem
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.threeten.bp.LocalDateTime

/**
 * A match overview card (ObtaRaFragment). Mode 0: the score predictor card for the match while it
 * is still to be played. One list is emitted, then the source completes.
 */
class MultiModeSource(private val mode: Int, private val loader: BaseTeamLoader, private val matchId: String?) : ObservableOnSubscribe<List<ListItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<ListItem>>) {
        val list = ArrayList<ListItem>(0)
        if (mode == 0) {
            val match = loader.fixtureData?.findMatch(matchId)
            val kickOff = match?.matchInfo?.match_Date
            if (match != null && kickOff != null && kickOff.isAfter(LocalDateTime.now())) {
                list.add(MatchDetailItem(match))
            }
        }
        emitter.onNext(list)
        emitter.onComplete()
    }
}
