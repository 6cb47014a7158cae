/*
 * Holds the descriptive and access data for a live stream as Gson decodes it. Embedded in
 * LiveStreamsFeed, each field becomes a "metadata_" prefixed column. The three Boolean fields are
 * boxed, so a missing key reads back as null rather than false and callers must handle three
 * states.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.live_stream;

import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.StringListConverter;

public class Metadata {

    @SerializedName("entryId")
    @Expose
    private String entryId;

    @SerializedName("broadcastName")
    @Expose
    private String broadcastName;

    @SerializedName("broadcastMeta")
    @Expose
    private Boolean broadcastMeta;

    @SerializedName("broadcastType")
    @Expose
    private String broadcastType;

    /**
     * Gson builds the list in JSON array order; StringListConverter packs the whole list into a
     * single column.
     */
    @TypeConverters(StringListConverter.class)
    @SerializedName("entitlements")
    @Expose
    private List<String> entitlements;

    /**
     * Read from a different key than broadcastName; nothing here keeps the two in step.
     */
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Kept as the raw string from the feed; no URL parsing or checking happens here.
     */
    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;

    /**
     * Null means the feed gave no value, which differs from false; unboxing a null here throws a
     * NullPointerException.
     */
    @SerializedName("requiresDrm")
    @Expose
    private Boolean requiresDrm;

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getBroadcastName() {
        return broadcastName;
    }

    public void setBroadcastName(String broadcastName) {
        this.broadcastName = broadcastName;
    }

    public Boolean getBroadcastMeta() {
        return broadcastMeta;
    }

    public void setBroadcastMeta(Boolean broadcastMeta) {
        this.broadcastMeta = broadcastMeta;
    }

    public String getBroadcastType() {
        return broadcastType;
    }

    public void setBroadcastType(String broadcastType) {
        this.broadcastType = broadcastType;
    }

    public List<String> getEntitlements() {
        return entitlements;
    }

    public void setEntitlements(List<String> entitlements) {
        this.entitlements = entitlements;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Boolean getRequiresDrm() {
        return requiresDrm;
    }

    public void setRequiresDrm(Boolean requiresDrm) {
        this.requiresDrm = requiresDrm;
    }
}
