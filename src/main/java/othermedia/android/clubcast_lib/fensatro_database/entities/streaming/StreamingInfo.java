/*
 * Stores a stream's address and live flag as a Room row keyed by the JSON "path" string.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.streaming;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class StreamingInfo {

    @PrimaryKey
    @NonNull
    @SerializedName("path")
    @Expose
    private String path;

    @SerializedName("streamUrl")
    @Expose
    private String streamUrl;

    /**
     * Boxed Boolean, so a response without "isLive" leaves it null; unboxing getIsLive() into a
     * boolean would then throw a NullPointerException.
     */
    @SerializedName("isLive")
    @Expose
    private Boolean isLive;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public Boolean getIsLive() {
        return isLive;
    }

    public void setIsLive(Boolean isLive) {
        this.isLive = isLive;
    }
}
