/*
 * Stores one live stream entry as a Room row keyed by mediaId, with its metadata flattened into
 * columns prefixed "metadata_", for example metadata_name.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.live_stream;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class LiveStreamsFeed {

    @SerializedName("isLive")
    @Expose
    private Boolean isLive;

    /**
     * A primitive long without autoGenerate, so JSON lacking mediaId leaves 0 and two such streams
     * share key 0.
     */
    @PrimaryKey
    @SerializedName("mediaId")
    @Expose
    private long mediaId;

    @Embedded(prefix = "metadata_")
    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    public Boolean getIsLive() {
        return isLive;
    }

    public void setIsLive(Boolean isLive) {
        this.isLive = isLive;
    }

    public long getMediaId() {
        return mediaId;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }
}
