/*
 * Gson model pairing a team code with an external id, read from the JSON keys "code" and
 * "externalId"; each field stays null when its key is absent.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OurTeam {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("externalId")
    @Expose
    private String externalId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }
}
