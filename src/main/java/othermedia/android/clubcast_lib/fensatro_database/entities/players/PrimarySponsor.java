/*
 * Gson model with a link and a uri2x string, each null when the JSON leaves it out.
 * SecondarySponsor has the same two fields but is a separate type.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.players;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrimarySponsor {

    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("uri2x")
    @Expose
    private String uri2x;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUri2x() {
        return uri2x;
    }

    public void setUri2x(String uri2x) {
        this.uri2x = uri2x;
    }
}
