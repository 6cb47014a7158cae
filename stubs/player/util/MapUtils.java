// Stand-in for Youbora's map helper (NPAW plugin library, which no registry here serves): toJson(map)
// is the map as a JSON object text.
package player.util;

import java.util.Map;

import org.json.JSONObject;

public final class MapUtils {
    private MapUtils() {
    }

    public static String toJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
