package app.league;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import feed.DateItem;

@Deprecated
public class DateRangeQueries {

    /**
     * Builds a url-encoded range query covering the whole day of the given time.
     *
     * @param dateItem time whose day is queried
     * @return the range together with the given time, or null without a time
     */
    public static  DateItem dayRangeQuery(ZonedDateTime dateItem) {
        // Without a time there is no day to query, so null is returned.
        if (dateItem == null) return null;

        String date = dateItem.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        // %5B, %20 and %5D are percent-encoded '[', space and ']'. The day is taken in the time's
        // own zone, but both bounds are marked Z.
        String range = androidx.collection.c.f("%5B", date, "T00:00:00Z%20TO%20", date, "T23:59:59Z%5D");

        return new DateItem(range, dateItem);
    }


}
