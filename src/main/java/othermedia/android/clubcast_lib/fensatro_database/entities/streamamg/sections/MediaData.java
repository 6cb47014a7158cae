/*
 * Holds a video's entry id and thumbnail address as plain strings from the JSON keys "entryId" and
 * "thumbnailUrl". Neither value is checked or parsed here, and either is null when absent.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaData {

    @SerializedName("entryId")
    @Expose
    private String entryId;

    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
