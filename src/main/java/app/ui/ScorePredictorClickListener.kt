/*
 * Handles a tap on the score predictor by first recording analytics, then submitting the scores
 * held in the shared int references. The CCA and Firebase events are each sent only when their
 * flags in AnalyticsConfig.settings are on. Submission shows the spinner and derives a home, away
 * or draw outcome and a user id from CartStorage. It then submits through a token request when the
 * prediction store is authenticated, otherwise through the presenter's store. Each synchronous
 * failure branch calls the PredictorCallback's onError, which hides the spinner again.
 */
package app.ui

import android.os.Bundle
import android.view.View
import app.analytics.ReportStore
import app.events.EventCache
import app.feed3.ErrorCallbackLambda
import app.feed3.MatchPredictor
import app.feed3.PredictionErrorHandler2
import app.feed3.ScorePredictionSetter2
import app.feed3.SubmissionFetchLambda
import app.feed3.VisibilityRunnable
import app.firebase.AnalyticsHolder
import app.analytics.AnalyticsConfig
import storage.CartStorage
import de.galvovio.awesthamlib.wba_widgets.WbaScorePredictorView
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class ScorePredictorClickListener(
    val match: Match,
    val predictorView: WbaScorePredictorView,
    val presenter: MatchPredictor?,
    val homeScoreRef: Ref.IntRef,
    val awayScoreRef: Ref.IntRef,
    val callBack: PredictorCallback
) : View.OnClickListener {

    override fun onClick(v: View) {
        val analyticsSettings = AnalyticsConfig.settings
        val fensatroId = match.matchInfo?.fensatro_id
        val externalId = match.matchInfo?.externalId
        val legacyId = match.matchInfo?.legacyId
        val matchId: String? = match.matchInfo?.fensatro_id

        if (analyticsSettings.ccaEnabled) {
            val eventData = CcaEventData()
            androidx.collection.a_2.f(eventData, "events", "score_predictor", "action")

            if (fensatroId != null) {
                eventData.identifier1 = fensatroId
            }
            if (externalId != null) {
                eventData.identifier2 = externalId
            }
            if (legacyId != null) {
                eventData.identifier3 = legacyId
            }
            val eventCache = EventCache.eventCache
            val reportStore = ReportStore.instance
            // The event is saved only when ReportStore.instance is non-null; otherwise it is
            // dropped.
            reportStore?.saveEvent(eventData)
        }

        if (analyticsSettings.firebaseEnabled) {
            val eventName = "events_action_score_predictor"
            val params = Bundle()
            // Analytics uses fensatro_id, while the submission below uses the presenter match's
            // legacyId.
            if (matchId != null) {
                params.putString("Match ID", matchId)
            }
            val firebaseAnalytics: FirebaseAnalytics?
            firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
            // Logging is skipped when AnalyticsHolder holds no FirebaseAnalytics instance.
            firebaseAnalytics?.logEvent(eventName, params)
        }


        // The spinner appears before any check below, so every failure branch has to reach
        // callBack to hide it.
        predictorView.setVisibilityLoadSpinner(true)
        presenter?.also { matchPredictor ->
            val homeScore = homeScoreRef.element
            val awayScore = awayScoreRef.element
            // The submission uses the presenter's match, not this listener's match; a null
            // legacyId ends in onError.
            val matchId = matchPredictor.match?.matchInfo?.legacyId

            if (matchId != null && homeScore != null && awayScore != null) {
                // Example: 2 to 1 gives "home", 0 to 3 gives "away", and 1 to 1 gives "draw".
                val outcomeResult = when {
                    homeScore > awayScore -> "home"
                    homeScore < awayScore -> "away"
                    else -> "draw"
                }

                val context = matchPredictor.context
                // userUuid comes from the "user_id" key and userId from the "user_uuid" key.
                var userUuid = CartStorage.getString(context, "user_id")
                var userId = CartStorage.getString(context, "user_uuid")

               //if both are unset, clear the stored uuid and use an empty id
                if(userUuid == "none_1@"){
                    if(userId=="none_1@") {
                        userUuid = ""
                        CartStorage.putString(context, "user_uuid", "")
                        userId = userUuid
                    }
                }else{
                    // Any "user_id" value other than "none_1@" becomes the submitted id. If only
                    // that value equals "none_1@", the "user_uuid" value is kept.
                    userId = userUuid
                }

                val predictionStore = matchPredictor.predictionStore
                // The token request's result continues in SubmissionFetchLambda, which carries the
                // match id, user id, scores, outcome and callBack. Errors go to
                // ErrorCallbackLambda.
                if (predictionStore != null && predictionStore.isAuthenticated()) {

                    predictionStore.requestToken()
                        .p(td.a_2.c)
                        .c(
                            mc.h_2(
                                Consumer(
                                    SubmissionFetchLambda(
                                        matchPredictor,
                                        matchId,
                                        userId,
                                        homeScore,
                                        awayScore,
                                        outcomeResult,
                                        callBack
                                    )
                                ), Consumer(ErrorCallbackLambda(callBack)), kc.a_2.c
                            )
                        )

                } else {
                    // This shadows the outer predictionStore with the presenter's store.
                    val predictionStore = matchPredictor.store

                    if (predictionStore != null) {
                        // userId fills both the second and third arguments, and the fourth is
                        // empty. Results go to ScorePredictionSetter2 and errors to
                        // PredictionErrorHandler2, both given callBack.
                        predictionStore.submitScorePrediction(matchId, userId, userId, "", homeScore, awayScore, outcomeResult, null)
                            .p(td.a_2.c)
                            .l(fc.a_2.a())
                            .c(
                                mc.h_2(
                                    Consumer(ScorePredictionSetter2(matchPredictor, callBack)),
                                    Consumer(PredictionErrorHandler2(callBack)),
                                    VisibilityRunnable(matchPredictor, 0)
                                )
                            )
                    } else {
                        callBack.onError()
                    }
                }
            } else {
                callBack.onError()
            }
        } ?: callBack.onError()
    }
}
