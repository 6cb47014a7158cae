/*
 * Writes an EventCommentaryFeed into its table by binding the entity's fields to a four-parameter
 * insert-or-replace statement. The events list becomes one string through the events converter
 * held by the owning DAO. The embedded Event_Match is flattened into a status column and a
 * live-flag column.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.List;

import app.converters.EventListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.Event;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.Event_Match;

public final class EventCommentaryFeedInsertionAdapter extends EntityInsertionAdapter {
    /**
     * Owning DAO, read only for its eventsConverter when binding the events column.
     */
    public final EventCommentaryFeedDaoImpl converters;

    public EventCommentaryFeedInsertionAdapter(EventCommentaryFeedDaoImpl eventCommentaryFeedDaoImpl, WbaDatabase wbaDatabase) {
        super(wbaDatabase);
        this.converters = eventCommentaryFeedDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `EventCommentaryFeed` (`id`,`events`,`event_match_matchStatus`,`event_match_isLive`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        EventCommentaryFeed eventCommentaryFeed = (EventCommentaryFeed) obj;
        // Parameter indices follow the column order in createQuery: 1 id, 2 events, 3 match
        // status, 4 live flag.
        if (eventCommentaryFeed.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, eventCommentaryFeed.getId());
        }
        EventListConverter eventsConverter = this.converters.eventsConverter;
        List<Event> events = eventCommentaryFeed.getEvents();
        // Throws NullPointerException if the DAO's converter is null; the serialization call
        // itself is static.
        eventsConverter.getClass();
        String serializeList = EventListConverter.serializeList(events);
        if (serializeList == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, serializeList);
        }
        Event_Match event_match = eventCommentaryFeed.getEvent_match();
        if (event_match != null) {
            if (event_match.getMatchStatus() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, event_match.getMatchStatus());
            }
            // SQLite has no boolean type, so isLive is stored as 1 for true, 0 for false, and NULL
            // when unset.
            Integer num = null;
            if (event_match.getIsLive() != null) {
                int i;
                if (event_match.getIsLive().booleanValue()) {
                    i = 1;
                } else {
                    i = 0;
                }
                num = Integer.valueOf(i);
            }
            if (num != null) {
                supportSQLiteStatement.bindLong(4, (long) num.intValue());
                // Returning here skips the final bindNull(4), which is reached only when
                // event_match or its isLive is null.
                return;
            }
        } else {
            supportSQLiteStatement.bindNull(3);
        }
        supportSQLiteStatement.bindNull(4);
    }
}
