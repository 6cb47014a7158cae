/*
 * Holds one named section of the video feed: its id and its list of ItemDatum entries.
 * VideoSectionFeed stores whole lists of sections through SectionListConverter, so sections are
 * saved within that one column rather than in a table of their own.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Section {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("itemData")
    @Expose
    private List<ItemDatum> itemData;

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

    public List<ItemDatum> getItemData() {
        return itemData;
    }

    public void setItemData(List<ItemDatum> itemData) {
        this.itemData = itemData;
    }
}
