/*
 * Handles a load failure by reporting it to up to two analytics back ends and then passing
 * "feed_error" on with the sink. AnalyticsConfig.flags decides which reports run. With ccaEnabled,
 * a CcaEventData set up with "errors", "video" and "action" goes to ReportStore.instance. With
 * firebaseEnabled, an "errors_action_video" event goes to Firebase Analytics. In both cases the
 * identifier and the throwable's message are attached only when non-null, and each report is
 * skipped if its static holder is null.
 */
package app.feeds;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import java.util.HashMap;

import app.analytics.ReportStore;
import app.events.EventCache;
import app.analytics.AnalyticsConfig;
import analytics.AnalyticsFlags;
import app.firebase.AnalyticsHolder;

public final class ErrorAnalyticsConsumer implements ic.d_2 {
    public final String identifier;
    public final io.reactivex.m_2 emitter;

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        AnalyticsFlags flags = AnalyticsConfig.flags;
        String errorMessage = throwable.getMessage();

        if (flags.ccaEnabled) {
            CcaEventData data = new CcaEventData();
            androidx.collection.a_2.f(data, "errors", "video", "action");
            if (this.identifier != null)
                data.setIdentifier1(this.identifier);

            if (errorMessage != null)
                data.setIdentifier2(errorMessage);

            HashMap<String, CcaEventData> cachedEvents = EventCache.INSTANCE.getEventCache();
            ReportStore reportStore = ReportStore.instance;
            if (reportStore != null)
                reportStore.report(data);
        }

        if (flags.firebaseEnabled) {
            Bundle bundle = new Bundle();

            if (this.identifier != null)
                bundle.putString("Entry ID", this.identifier);

            if (errorMessage != null)
                bundle.putString("Error", errorMessage);

            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            if (firebaseAnalytics != null)
                firebaseAnalytics.logEvent("errors_action_video", bundle);
        }

        pc.d_2.a_2 sink = (pc.d_2.a_2) this.emitter;
        boolean disposed = sink.e();

        // This runs after both reports whatever the flags are, and is skipped only when e()
        // returns true.
        if (!disposed)
            androidx.collection.b_2.g("feed_error", sink);
    }

    public ErrorAnalyticsConsumer(String identifier, pc.d_2.a_2 emitter) {
        this.identifier = identifier;
        this.emitter = emitter;
    }
}
