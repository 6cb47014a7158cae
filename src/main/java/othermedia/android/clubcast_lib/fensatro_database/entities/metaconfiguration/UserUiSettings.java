/*
 * Gson model of two profile-editing flags, read from "disallowOwnDobChange" and
 * "disallowOwnNameChange".
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserUiSettings {

    /**
     * Both flags are boxed Booleans, so a missing key leaves null rather than false, and unboxing
     * either one without a null check throws NullPointerException.
     */
    @SerializedName("disallowOwnDobChange")
    @Expose
    private Boolean disallowOwnDobChange;

    @SerializedName("disallowOwnNameChange")
    @Expose
    private Boolean disallowOwnNameChange;

    public Boolean getDisallowOwnDobChange() {
        return disallowOwnDobChange;
    }

    public void setDisallowOwnDobChange(Boolean disallowOwnDobChange) {
        this.disallowOwnDobChange = disallowOwnDobChange;
    }

    public Boolean getDisallowOwnNameChange() {
        return disallowOwnNameChange;
    }

    public void setDisallowOwnNameChange(Boolean disallowOwnNameChange) {
        this.disallowOwnNameChange = disallowOwnNameChange;
    }
}
