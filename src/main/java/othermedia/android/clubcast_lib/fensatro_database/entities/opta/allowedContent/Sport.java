/*
 * Plain Gson model of one sport entry, an id and a name, each null when the JSON omits it;
 * AllowedContentFeed holds a list of these.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sport {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
