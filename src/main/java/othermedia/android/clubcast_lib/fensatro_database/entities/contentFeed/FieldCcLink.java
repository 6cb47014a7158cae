/*
 * A link read from JSON: a uri string and a title string, each null when its key is absent.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldCcLink {

    /**
     * Kept exactly as received; nothing here checks or parses it.
     */
    @SerializedName("uri")
    @Expose
    private String uri;

    @SerializedName("title")
    @Expose
    private String title;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
