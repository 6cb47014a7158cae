/*
 * Models one entry of a match commentary feed as Gson reads it: timing strings, a name and type,
 * an action type, rich text, an image, a social post block and a poll reference. It is not a Room
 * entity itself; in this code events reach the database only as elements of EventCommentaryFeed's
 * events list, which EventListConverter packs into a single column. Every field is a reference
 * type, so any key missing from the JSON leaves null.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldMainText;

public class Event {

    /**
     * Boxed Integer, so an absent id stays null instead of becoming 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Kept as the raw string from the feed; nothing here parses it into a time value, so format
     * handling falls to callers.
     */
    @SerializedName("field_cc_time")
    @Expose
    private String fieldCcTime;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("field_cc_match_time")
    @Expose
    private String fieldCcMatchTime;

    @SerializedName("field_cc_type_of_action")
    @Expose
    private String fieldCcTypeOfAction;

    /**
     * Reuses FieldMainText from the news package, so event text decodes with the same shape as
     * news body text.
     */
    @SerializedName("field_cc_event_text")
    @Expose
    private FieldMainText fieldCcEventText;

    @SerializedName("field_cc_image")
    @Expose
    private FieldImage fieldCcImage;

    @SerializedName("field_cc_media")
    @Expose
    private FieldCcMedia fieldCcMedia;

    /**
     * Reuses FieldCcContentReference from the event timeline package to link this event to a poll.
     */
    @SerializedName("field_cc_poll_reference")
    @Expose
    private FieldCcContentReference fieldCcPollReference;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFieldCcTime() {
        return fieldCcTime;
    }

    public void setFieldCcTime(String fieldCcTime) {
        this.fieldCcTime = fieldCcTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFieldCcMatchTime() {
        return fieldCcMatchTime;
    }

    public void setFieldCcMatchTime(String fieldCcMatchTime) {
        this.fieldCcMatchTime = fieldCcMatchTime;
    }

    public String getFieldCcTypeOfAction() {
        return fieldCcTypeOfAction;
    }

    public void setFieldCcTypeOfAction(String fieldCcTypeOfAction) {
        this.fieldCcTypeOfAction = fieldCcTypeOfAction;
    }

    public FieldMainText getFieldCcEventText() {
        return fieldCcEventText;
    }

    public void setFieldCcEventText(FieldMainText fieldCcEventText) {
        this.fieldCcEventText = fieldCcEventText;
    }

    public FieldImage getFieldCcImage() {
        return fieldCcImage;
    }

    public void setFieldCcImage(FieldImage fieldCcImage) {
        this.fieldCcImage = fieldCcImage;
    }

    public FieldCcMedia getFieldCcMedia() {
        return fieldCcMedia;
    }

    public void setFieldCcMedia(FieldCcMedia fieldCcMedia) {
        this.fieldCcMedia = fieldCcMedia;
    }

    public FieldCcContentReference getFieldCcPollReference() {
        return fieldCcPollReference;
    }

    public void setFieldCcPollReference(FieldCcContentReference fieldCcPollReference) {
        this.fieldCcPollReference = fieldCcPollReference;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
