package app.feed3

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * The completed-match check of LineupPresenter.checkMatchStatus: emits once whether the match has
 * kicked off (its UTC kick-off is past), so no lineup can be predicted any more, then completes.
 * A match without a kick-off time counts as not started. The presenter's state follows: open
 * (isSubmitted) before kick-off.
 */
class CompletedMatchStatusConsumer(private val match: Match?, private val presenter: LineupPresenter) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        val kickOff = match?.matchInfo?.localDateTime_UTC
        val started = kickOff != null && kickOff.isBefore(LocalDateTime.now(ZoneOffset.UTC))
        // the prediction stays open (isSubmitted) until kick-off, as the score predictor's does
        presenter.isSubmitted = !started
        presenter.updateState()
        emitter.onNext(started)
        emitter.onComplete()
    }
}
