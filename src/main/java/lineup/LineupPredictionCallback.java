/*
 * Handles the result of a lineup prediction for the activity it was built with. On a prediction it
 * clears the presenter's match and posts a task to the activity's handler. It then records an
 * analytics event through the report store and Firebase, each according to the global flags, and
 * finishes the activity. On an error it only posts a different task to the same handler and leaves
 * the activity open; completion does nothing.
 */
package lineup;

import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import app.firebase.AnalyticsHolder;

import de.galvovio.west_ham_united.ui.lineupPredictor.LineupPredictionActivity;

import app.events.EventCache;

import java.util.HashMap;

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction;

import app.feed3.LineupPresenter;

import app.analytics.ReportStore;

import app.analytics.AnalyticsConfig;
import analytics.AnalyticsFlags;

public final class LineupPredictionCallback implements LineupPresenter.LineupListener {

    public final LineupPredictionActivity activity;

    public LineupPredictionCallback(LineupPredictionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrediction(LineupPredictionData lineupPredictionData) {
        LineupPredictionActivity context = activity;
        LineupPresenter lineupPresenter = context.predictionState;
        // The presenter field may be null; the match is reset only when a presenter exists.
        if (lineupPresenter != null) {
            lineupPresenter.setMatch(null);
        }

        Handler handler = context.handler;
        if (handler != null) {
            // Posting runs this task later on the handler's thread; with no handler it is skipped
            // and the rest of the method still runs.
            handler.post(new androidx.constraintlayout.helper.widget.a_2(context, 17));
        }

        AnalyticsFlags analytics = AnalyticsConfig.flags;

        // for analytics
        String legacyId = context.legacyId;
        // The formation is read only when both the data and its prediction are present; otherwise
        // it stays null and is left out of the Firebase bundle.
        String lineup;
        if (lineupPredictionData != null) {
            Prediction prediction = lineupPredictionData.getPrediction();
            lineup = prediction != null ? prediction.getFormation() : null;
        } else {
            lineup = null;
        }

        if (analytics.ccaEnabled) {
            CcaEventData event = new CcaEventData();
            androidx.collection.a_2.f(event, "screens", "lineup_predictor", "action");

            // Without a legacy id, the event is saved without that identifier.
            if (legacyId != null) {
                event.setIdentifier3(legacyId);
            }

            HashMap<String, CcaEventData> eventCache = EventCache.cache;

            ReportStore reportStore = ReportStore.instance;
            // The event is saved only when a report store instance exists.
            if (reportStore != null) {
                reportStore.saveEvent(event);
            }
        }

        if (analytics.firebaseEnabled) {
            Bundle data = new Bundle();
            // Each key is added only when its value is non-null, so an empty bundle can still be
            // logged.
            if (legacyId != null) {
                data.putString("Match ID", legacyId);
            }
            if (lineup != null) {
                data.putString("Formation", lineup);
            }

            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("events_action_lineup_predictor", data);
            }
        }

        // Runs whatever the analytics flags are, so the activity closes after every prediction.
        context.finish();
    }

    @Override
    public final void onError() {
        LineupPredictionActivity context = activity;

        Handler handler = context.handler;
        if (handler != null) {
            // Unlike onPrediction, the error path does not finish the activity.
            handler.post(new androidx.core.widget.a_2(context, 8));
        }
    }

    @Override
    public final void onComplete() {

    }
}
