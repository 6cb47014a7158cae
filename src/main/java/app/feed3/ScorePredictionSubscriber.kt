/*
 * Starts two independent score prediction requests when subscribed. The first observes the stored
 * prediction for predictionId and userId and reports through the emitter, or emits false at once
 * when an id is missing. The second resolves a user id from CartStorage and, given the match's
 * legacy id, loads the prediction. It goes through the logged-in session or directly through the
 * repository, and its handlers are tied to the MatchPredictor rather than to the emitter.
 */
package app.feed3

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import storage.CartStorage
import callbacks.Callbacks
import app.feed3.ScorePredictionHandler as ScorePredictionResultHandler
import app.feed3.DispatchTask as PredictorCompleteAction
import app.feed3.ScorePredictionErrorHandler2 as SessionErrorHandler
import app.feed3.ScorePredictionUpdater as ScorePredictionLoadedHandler
import app.feed3.ScorePredictionErrorHandler2 as ScorePredictionLoadErrorHandler
import app.feed3.BaseCleanupTask as PredictorRefreshAction

class ScorePredictionSubscriber(
    val predictionId: String?,
    val userUuid: String,
    val source: MatchPredictor,
    val userId: String,
    val match: Match?
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val contentId = predictionId
        val uuid = userUuid
        val context2 = source
        val uid = userId

        val repository = source.store
        // An empty userUuid is treated the same as a missing prediction id. When both ids are
        // present but source.store is null, nothing is emitted and the emitter stays open.
        if (contentId != null && uuid.isNotEmpty()) {
            if (repository != null) {
                val resultHandler = ScorePredictionResultHandler(context2, emitter as Callbacks.Emitter<Boolean>)
                val errorHandler = ScorePredictionErrorHandler(context2, emitter as Callbacks.Emitter<Boolean>)
                // The subscription is registered as the emitter's disposable, so disposing the
                // downstream stream also cancels the repository observation.
                emitter.setDisposable(repository.observeScorePrediction(contentId, uid)
                    .subscribeOn(td.a_2.c)
                    .observeOn(td.a_2.b)
                    .subscribe(
                        { resultHandler(it) },
                        { errorHandler(it) },
                        PredictorCompleteAction(0, context2, emitter)
                    ))
            }
        } else {
            // source is asked to update its state before false is emitted and the stream
            // completes.
            context2.updateState()
            emitter.onNext(false)
            emitter.onComplete()
        }

        // This second part runs whatever the first part did, even after the emitter has completed.
        val match2 = this.match
        val legacyId = match2?.matchInfo?.legacyId
        val context = source.context
        var resolvedUid: String = CartStorage.get(context, "user_id")
        val uuidFromStorage = CartStorage.get(context, "user_uuid")
        // If user_id equals "none_1@", user_uuid is used instead. If that also equals "none_1@",
        // user_uuid is overwritten with an empty string and the resolved id becomes "", which
        // skips the load below.
        if (resolvedUid == "none_1@") {
            if (uuidFromStorage != "none_1@") {
                resolvedUid = uuidFromStorage
            } else {
                CartStorage.put(context, "user_uuid", "")
                resolvedUid = ""
            }
        }

        if (legacyId != null && resolvedUid.isNotEmpty()) {
            val store = source.predictionStore
            // A logged-in store takes precedence. The repository path is used only when the store
            // is absent or not logged in.
            if (store != null && store.isLoggedIn()) {
                val listHandler = ScorePredictionListSuccessHandler(source, legacyId, resolvedUid)
                val sessionErrorHandler = SessionErrorHandler()
                store.session()
                    .subscribeOn(td.a_2.c)
                    .subscribe(
                        { listHandler(it) },
                        { sessionErrorHandler(it) }
                    )
            } else if (repository != null) {
                val loadedHandler = ScorePredictionLoadedHandler(source)
                val loadErrorHandler = ScorePredictionLoadErrorHandler()
                // The resolved id is passed for both user parameters, with an empty string as the
                // last argument.
                repository.loadScorePrediction(legacyId, resolvedUid, resolvedUid, "")
                    .subscribeOn(td.a_2.c)
                    .observeOn(td.a_2.b)
                    .subscribe(
                        { loadedHandler(it) },
                        { loadErrorHandler(it) },
                        PredictorRefreshAction(source, 0)
                    )
            }
        }
    }
}
