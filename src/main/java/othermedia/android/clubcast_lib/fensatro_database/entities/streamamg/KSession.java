/*
 * Holds the "ks" string and an integer "status" from a JSON response. Status has a getter but no
 * setter, and it is filled when Gson parses the response.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KSession {

    @SerializedName("ks")
    @Expose
    private String ks;

    @SerializedName("status")
    @Expose
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public String getKs() {
        return ks;
    }

    public void setKs(String ks) {
        this.ks = ks;
    }
}
