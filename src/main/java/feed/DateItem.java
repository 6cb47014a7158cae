package feed;

import org.threeten.bp.ZonedDateTime;

/**
 * One day of the match lists: the encoded range query of the day and the time it was built from.
 */
public final class DateItem {
    public final String range;
    public final ZonedDateTime date;

    public DateItem(String range, ZonedDateTime date) {
        this.range = range;
        this.date = date;
    }
}
