/*
 * Serves as the subscribe logic for two unrelated streams, chosen by which public constructor
 * built the task. In lineup mode it does for a LineupPresenter what the score prediction
 * subscriber does. It reads the cached lineup prediction into the emitter, or emits false when ids
 * are missing, and separately loads the lineup prediction for the match. In repository mode it
 * fetches the score prediction list from the network, gated by connectivity and by the
 * repository's tryAcquireDefault for the content id. The six fields hold both constructors'
 * arguments under shared names, so what each means depends on mode.
 */
package app.feed3

import app.network.WbaRequestBuilder as ScorePredictionApi
import app.network.WbaApiRequest
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.network.NetworkUtils as NetworkHelper
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionDataListFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData
import app.feeds.ScorePredictionListErrorHandler
import app.feeds.ScorePredictionListSuccessHandler as ScorePredictionListResultHandler
import app.feeds.ScorePredictionRepository
import app.common.ScorePredictionService as ScorePredictionRequest
import storage.CartStorage
import app.feed3.EmitterTask as EmitterCompleteAction
import app.feed3.AuthTokenFetchLambda as LineupPredictionListHandler
import app.feed3.ErrorForwardLambda as LineupSessionErrorHandler
import app.feed3.LineupPredictionLambda as LineupPredictionLoadedHandler
import app.feed3.ErrorCallbackHandler3 as LineupPredictionLoadErrorHandler
import app.feed3.CallbackRunnable as LineupPresenterAction

class SubscriptionTask : ObservableOnSubscribe<Any> {

    /**
     * Set only by the public constructors to MODE_LINEUP or MODE_REPOSITORY. Any value other than
     * MODE_LINEUP takes the repository branch.
     */
    val mode: Int
    val contentId: String?
    val userUuid: String
    /**
     * A LineupPresenter in lineup mode and a ScorePredictionRepository in repository mode.
     * subscribe casts it according to mode.
     */
    val owner: Any
    val userId: String
    /**
     * Holds the Match in lineup mode and the request user id String in repository mode.
     */
    val payload: Any?

    // Shared constructor for both modes
    private constructor(mode: Int, contentId: String?, userUuid: String, owner: Any, userId: String, payload: Any?) {
        this.mode = mode
        this.contentId = contentId
        this.userUuid = userUuid
        this.owner = owner
        this.userId = userId
        this.payload = payload
    }

    // Used by LineupPresenter: (contentId, userUuid, presenter, userId, match)
    constructor(contentId: String?, userUuid: String, presenter: LineupPresenter, userId: String, match: Match?) :
            this(
                mode = MODE_LINEUP,
                contentId = contentId,
                userUuid = userUuid,
                owner = presenter,
                userId = userId,
                payload = match
            )

    // Used by ScorePredictionRepository: (repository, contentId, listId, sectionId, userId)
    constructor(
        repository: ScorePredictionRepository,
        contentId: String,
        listId: String,
        sectionId: String,
        userId: String
    ) : this(
        mode = MODE_REPOSITORY,
        contentId = contentId,
        userUuid = listId,
        owner = repository,
        userId = sectionId,
        payload = userId
    )

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val contentId = this.contentId
        val uuid = this.userUuid
        val uid = this.userId
        when (mode) {
            MODE_LINEUP -> {
                val presenter = owner as LineupPresenter
                val match = payload as Match?
                val repository = presenter.predictionRepository
                // If contentId is missing or userUuid is empty, the presenter updates its state
                // and the stream emits false and completes. If both ids are present but there is
                // no repository, nothing is emitted.
                if (contentId != null && uuid.isNotEmpty()) {
                    if (repository != null) {
                        val resultHandler = LineupPredictionResultHandler(presenter, emitter)
                        val errorHandler = LineupPredictionErrorHandler(presenter, emitter)
                        // The cached prediction for contentId and userId reaches the emitter
                        // through the lineup handlers. EmitterCompleteAction with id 0 runs on
                        // completion.
                        repository.getCachedLineupPrediction(contentId, uid)
                            .subscribeOn(td.a_2.c)
                            .observeOn(td.a_2.b)
                            .subscribe(
                                { resultHandler(it) },
                                { errorHandler(it) },
                                EmitterCompleteAction(emitter, 0)
                            )
                    }
                } else {
                    presenter.updateState()
                    emitter.onNext(false)
                    emitter.onComplete()
                }

                // Runs whatever the branch above did, even when the emitter has already completed.
                val legacyId = match?.matchInfo?.legacyId
                val context = presenter.context
                var stored: String = CartStorage.get(context, "user_id")
                val storedUuid = CartStorage.get(context, "user_uuid")
                // Uses the same fallback as for score predictions. user_uuid replaces a user_id of
                // "none_1@", and if both equal it, user_uuid is cleared and the load is skipped.
                if (stored == "none_1@") {
                    if (storedUuid != "none_1@") {
                        stored = storedUuid
                    } else {
                        CartStorage.put(context, "user_uuid", "")
                        stored = ""
                    }
                }
                if (legacyId != null && stored.isNotEmpty()) {
                    val session = presenter.sessionManager
                    // The session path is preferred. Repository loading is used only when there is
                    // no session manager or it is not logged in.
                    if (session != null && session.isLoggedIn()) {
                        val listHandler = LineupPredictionListHandler(presenter, legacyId, stored)
                        val sessionErrorHandler = LineupSessionErrorHandler()
                        session.session()
                            .subscribeOn(td.a_2.c)
                            .subscribe(
                                { listHandler(it) },
                                { sessionErrorHandler(it) }
                            )
                    } else if (repository != null) {
                        val loadedHandler = LineupPredictionLoadedHandler(presenter)
                        val loadErrorHandler = LineupPredictionLoadErrorHandler()
                        // The resolved id fills both user parameters, with an empty string last.
                        // LineupPresenterAction with id 0 and null runs on completion.
                        repository.loadLineupPrediction(legacyId, stored, stored, "")
                            .subscribeOn(td.a_2.c)
                            .observeOn(td.a_2.b)
                            .subscribe(
                                { loadedHandler(it) },
                                { loadErrorHandler(it) },
                                LineupPresenterAction(0, presenter, null)
                            )
                    }
                }
            }
            else -> {
                val repository = owner as ScorePredictionRepository
                // In this mode userUuid holds listId and userId holds sectionId, and both are sent
                // to getScorePredictionList. payload holds the constructor's userId, which is
                // handed to the result handler as requestUserId.
                val requestUserId = payload as String
                val context = repository.context
                // When offline, the request never reaches tryAcquireDefault, so nothing is claimed
                // for the content id.
                if (NetworkHelper.isConnected(context)) {
                    // contentId is non-null here because the repository constructor takes a
                    // non-null String. When tryAcquireDefault returns false, the stream completes
                    // without items.
                    if (repository.tryAcquireDefault(contentId!!)) {
                        val request = ScorePredictionApi(context)
                        // A new request builder and service are created on every subscription.
                        val api = request.createService(ScorePredictionRequest()) as WbaApiRequest
                        val predictions: Observable<ScorePredictionDataListFeed> =
                            api.getScorePredictionList(uuid, uid)
                        val resultHandler = ScorePredictionListResultHandler(emitter as ObservableEmitter<List<ScorePredictionData>>, repository, requestUserId)
                        val errorHandler = ScorePredictionListErrorHandler(emitter as ObservableEmitter<List<ScorePredictionData>>)
                        predictions
                            .subscribeOn(td.a_2.c)
                            .observeOn(td.a_2.b)
                            .subscribe(
                                { resultHandler(it) },
                                { errorHandler(it) }
                            )
                    } else {
                        emitter.onComplete()
                    }
                } else {
                    // When offline and the emitter is not yet disposed, "not_connected" is passed
                    // with the emitter to b_2.g. A disposed emitter gets nothing.
                    if (!emitter.isDisposed) {
                        androidx.collection.b_2.g("not_connected", emitter)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Both ids are private, so mode can only be set through the public constructors.
         */
        private const val MODE_LINEUP = 0
        private const val MODE_REPOSITORY = 1
    }
}
