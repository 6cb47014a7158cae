/*
 * Holds a video's title, category and list of entitlement strings, each mapped by Gson from the
 * JSON key of the same name.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MetaData {

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Null when the key is missing but an empty list for "[]", so code that checks entitlements
     * has to handle both cases.
     */
    @SerializedName("sysEntryEntitlements")
    @Expose
    private List<String> sysEntryEntitlements;

    @SerializedName("category")
    @Expose
    private String category;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getSysEntryEntitlements() {
        return sysEntryEntitlements;
    }

    public void setSysEntryEntitlements(List<String> sysEntryEntitlements) {
        this.sysEntryEntitlements = sysEntryEntitlements;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
