/*
 * Sends a poll vote for the given poll, league, season and match, then passes the response to
 * PollEntitySuccess and any failure to PollEntityError, both bound to the same emitter. The
 * request object is built per subscription through WbaRequestBuilder and cast to WbaApiRequest. It
 * runs on the background scheduler and reports on the delivery scheduler. No tryAcquireDefault
 * gate applies here.
 */
package app.feeds

import app.net.ResponseHandler as ApiService
import app.network.NetworkUtils
import app.network.WbaApiRequest
import app.network.WbaRequestBuilder
import app.rx.AppSchedulers
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity

class PollFetchSubscribe(
    private val repository: PollRepository,
    private val request: ApiService?,
    private val id: String,
    private val leagueId: Long,
    private val seasonId: Long,
    private val matchId: String,
    private val userId: String
) : ObservableOnSubscribe<PollEntity> {
    override fun subscribe(emitter: ObservableEmitter<PollEntity>) {
        val context = repository.context
        if (NetworkUtils.isConnected(context)) {
            (WbaRequestBuilder(context).createService(request) as WbaApiRequest)
                .postPollVote(id, leagueId, seasonId, matchId)
                ?.subscribeOn(AppSchedulers.background)
                ?.observeOn(AppSchedulers.delivery)
                ?.subscribe(
                    Consumer(
                        PollEntitySuccess(
                            emitter,
                            repository,
                            leagueId,
                            seasonId,
                            userId
                        )
                    ),
                    Consumer(PollEntityError(emitter))
                )
        } else if (!emitter.isDisposed) {
            // Offline with a live subscriber, the emitter goes to this call with not_connected and
            // no request is made.
            androidx.collection.b_2.g("not_connected", emitter)
        }

    }
}
