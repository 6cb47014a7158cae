package app.feed3

import adapter.ListItem
import app.feed5.MatchItem
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.threeten.bp.LocalDateTime

/**
 * A match overview card (ObtaRaFragment). Mode 1: the line-up predictor card for the match while it
 * is still to be played. Made with a drupal id (the match's CMS id) instead, it has no card of its
 * own to add and passes an empty list. Either way one list is emitted, then the source completes.
 */
class MatchDataSource(private val loader: BaseTeamLoader, private val matchId: String?, private val mode: Int, private val drupalId: String?) : ObservableOnSubscribe<List<ListItem>> {

    constructor(loader: BaseTeamLoader, matchId: String?, mode: Int) : this(loader, matchId, mode, null)

    constructor(drupalId: String?, loader: BaseTeamLoader) : this(loader, null, -1, drupalId)

    override fun subscribe(emitter: ObservableEmitter<List<ListItem>>) {
        val list = ArrayList<ListItem>(0)
        if (mode == 1) {
            val match = loader.fixtureData?.findMatch(matchId)
            val kickOff = match?.matchInfo?.match_Date
            if (match != null && kickOff != null && kickOff.isAfter(LocalDateTime.now())) {
                list.add(MatchItem(match))
            }
        }
        emitter.onNext(list)
        emitter.onComplete()
    }
}
