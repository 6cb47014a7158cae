package app.league;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds statistic data sent by the cms and creates a percentage
 * out of the home and away values.
 */
public class TeamStats {

    public static final class StatsEntry {

        public String title;
        public final String key;
        public final Object lock = new Object();
        public Integer count = 0;
        public String label = "";

        public final  HashMap<String, String> valuesByKey = new HashMap<String, String>(0);

        public StatsEntry(final String key) {
            this.key = key;
            this.title = key;
        }

        /**
         * Percentages are truncated to int, so they may not add up to 100. Example: home "1" and
         * away "2" give a total of 3 and return 33 and 66.
         */
        public final Integer getPercentage(final String forKey) {
            /*
             Create a temporary table for the calculation.
             This makes processing easier and the temporary table
             is used as a lookup for the calling code.
             */
            final  HashMap<String, Integer> statsTable = new HashMap<String, Integer>(0);

            final ArrayList values = new ArrayList(valuesByKey.values());
            double total = 0.0;
            double home = 0.0;
            for (int index = 0; index < values.size(); index++) {
                final String valueString = (String)values.get(index);
                double parsed;
                try {
                    parsed = valueString != null ? Double.valueOf(valueString) : 0.0;
                } catch (Exception e) {
                    parsed = 0.0;
                }
                total += parsed;
            }

            // Values that can't be parsed count as 0; a total of 0 gives 50 percent
            for (final Map.Entry<String, String> entry : valuesByKey.entrySet()) {

                final String key = entry.getKey();
                final String value = entry.getValue();

                // Every key other than "home" is stored as "away", so with several such keys the
                // last one in HashMap order wins.
                if(key.equals("home")) {
                    double actual;
                    try {
                        actual = value != null ? Double.valueOf(value) : 0.0;
                    } catch (Exception e) {
                        actual = 0.0;
                    }
                    home = total != 0
                            ? actual * 100.0 / total
                            : 50.0;
                    statsTable.put("home", (int)home);

                    continue;
                }

                double actual;
                try {
                    actual = value != null ? Double.valueOf(value) : 0.0;
                } catch (Exception e) {
                    actual = 0.0;
                }
                final double away = total != 0
                        ? actual * 100.0 / total
                        : 50.0;
                statsTable.put("away", (int)away);
            }

            // Return the percentage for the requested property.
            return statsTable.containsKey(forKey)
                    ? statsTable.get(forKey)
                    : 0;
        }

        /**
         * Reads under lock; getPercentage reads valuesByKey without it.
         */
        public final String getValue(final String forKey) {
            synchronized (lock) {
                return valuesByKey.get(forKey);
            }
        }
    }
}
