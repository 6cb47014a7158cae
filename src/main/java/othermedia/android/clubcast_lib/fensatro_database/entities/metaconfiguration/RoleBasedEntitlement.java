/*
 * Gson model of one entitlement entry that carries only a role string from the "role" key; the
 * role is null when the key is missing.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoleBasedEntitlement {

    @SerializedName("role")
    @Expose
    private String role;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
