// Stand-in for Youbora's Plugin (NPAW plugin library, which no registry here serves): the
// PlayerAnalytics stand-in (with no host: it sends nothing), with the part that the plugin's ping,
// progress and pending-request timers use: the content and ad adapters, the options, the values
// requests report (values), sendRequest, which keeps each request in sent, requests queued while no
// view is open (pending, sent by flushPending) and the progress tick.
package player.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.adapter.AdAdapter;
import ads.adapter.PlayerAdapter;
import player.util.IntervalTimer;

public class AnalyticsPlugin extends PlayerAnalytics {

    public AnalyticsPlugin() {
        super(new PlayerAnalytics.Settings("", true, null));
    }

    public static class Options {
        public boolean sendPendingOnPing = true;
    }

    public static final class Request {
        public final String service;
        public final Map<String, String> params;

        public Request(String service, Map<String, String> params) {
            this.service = service;
            this.params = params;
        }
    }

    public PlayerAdapter<?> adapter;
    public AdAdapter<?> adsAdapter;
    public final Options options = new Options();
    public final Map<String, String> values = new HashMap<>();
    public final RequestBuilder requestBuilder = new RequestBuilder(this);
    public final List<Request> sent = new ArrayList<>();
    public final List<Request> pending = new ArrayList<>();
    public final IntervalTimer pendingTimer = new IntervalTimer(diffTime -> { }, 5000L);
    public long progressTime;

    public void sendRequest(String service, Map<String, String> params) {
        sent.add(new Request(service, params));
    }

    public void queueRequest(String service, Map<String, String> params) {
        pending.add(new Request(service, params));
    }

    public boolean isPending() {
        return !pending.isEmpty();
    }

    /** Sends the queued requests in their order, then runs the callback, if any. */
    public static void flushPending(AnalyticsPlugin plugin, Runnable callback) {
        List<Request> queued = new ArrayList<>(plugin.pending);
        plugin.pending.clear();
        for (Request request : queued) {
            plugin.sendRequest(request.service, request.params);
        }
        if (callback != null) {
            callback.run();
        }
    }

    /** Adds the tick's interval to the view's progress time. */
    public void handleProgressTick(long interval) {
        progressTime += interval;
    }
}
