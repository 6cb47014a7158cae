package app.feed3

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * The completed-match check of LineupPresenter.checkMatchStatus: emits once whether the match has
 * kicked off (its UTC kick-off is past), so no lineup can be predicted any more, then completes.
 * A match without a kick-off time counts as not started.
 */
class CompletedMatchStatusConsumer(private val match: Match?, private val presenter: LineupPresenter) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        val kickOff = match?.matchInfo?.localDateTime_UTC
        emitter.onNext(kickOff != null && kickOff.isBefore(LocalDateTime.now(ZoneOffset.UTC)))
        emitter.onComplete()
    }
}
