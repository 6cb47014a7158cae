// Stand-in for Youbora's RequestBuilder (NPAW plugin library, which no registry here serves): it
// builds a request's parameters from the given ones and the plugin's values of the named keys.
// pingEntityKeys are the entities a ping may carry; with onlyDifferent, only values that changed
// since the last build are put in.
package player.analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public class RequestBuilder {

    public static final Lazy<String[]> pingEntityKeys = LazyKt.lazy(() -> new String[] {"rendition", "title", "live", "mediaDuration", "mediaResource"});

    public final AnalyticsPlugin plugin;
    private final Map<String, String> lastSent = new HashMap<>();

    public RequestBuilder(AnalyticsPlugin plugin) {
        this.plugin = plugin;
    }

    public Map<String, String> buildParams(Map<String, String> params, List<String> keys, boolean onlyDifferent) {
        Map<String, String> built = params != null ? new HashMap<>(params) : new HashMap<>();
        if (keys == null) {
            return built;
        }
        for (String key : keys) {
            if (built.containsKey(key)) {
                continue;
            }
            String value = plugin.values.get(key);
            if (value == null) {
                continue;
            }
            if (onlyDifferent && value.equals(lastSent.get(key))) {
                continue;
            }
            built.put(key, value);
            lastSent.put(key, value);
        }
        return built;
    }
}
