/*
 * Wraps the "itemData" list of a search response. Its items are ItemDatum, the same type Section
 * uses, so search results and section rows carry the same media, metadata and publication parts.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.ItemDatum;

public class VideoSearch {

    @SerializedName("itemData")
    @Expose
    private List<ItemDatum> itemData;

    public List<ItemDatum> getItemData() {
        return itemData;
    }

    public void setItemData(List<ItemDatum> itemData) {
        this.itemData = itemData;
    }
}
