/*
 * Stores one commentary feed as a Room row keyed by the feed id. The whole event list goes into
 * one column through EventListConverter, while the match fields are flattened into columns
 * prefixed "event_match_", giving event_match_matchStatus and event_match_isLive.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.events;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.EventListConverter;

@Entity
public class EventCommentaryFeed {

    /**
     * Must be set before insert, because Room makes this primary key column NOT NULL.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    private String id;

    @TypeConverters(EventListConverter.class)
    @SerializedName("events")
    @Expose
    private List<Event> events;

    @Embedded(prefix = "event_match_")
    @SerializedName("event_match")
    @Expose
    private Event_Match event_match;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public Event_Match getEvent_match() {
        return event_match;
    }

    public void setEvent_match(Event_Match event_match) {
        this.event_match = event_match;
    }
}
