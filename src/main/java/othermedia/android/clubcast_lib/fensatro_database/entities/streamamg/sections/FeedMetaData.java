/*
 * Holds a video feed's id, name, title and target strings, each read from the JSON key of the same
 * name.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedMetaData {

    /**
     * VideoSectionFeed embeds this object with the prefix feedMetaData_, so this id becomes the
     * column feedMetaData_id and cannot clash with that table's own id column.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("target")
    @Expose
    private String target;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
