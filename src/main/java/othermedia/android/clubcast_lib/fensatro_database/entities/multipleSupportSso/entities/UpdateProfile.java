/*
 * Gson model holding only the boxed "success" flag of a profile update; the flag stays null rather
 * than false when the answer omits the key.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a profile update.
 */
public class UpdateProfile {

    @SerializedName("success")
    @Expose
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
