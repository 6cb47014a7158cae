/*
 * Gson model wrapping the list under "roleBasedEntitlements", where each JSON element becomes one
 * RoleBasedEntitlement.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration;

import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.RoleBasedEntitlementListConverter;

public class Streamamg {

    /**
     * Room cannot store a List directly, so this tells it to persist the field through
     * RoleBasedEntitlementListConverter; Gson leaves the field null, not empty, when the key is
     * absent.
     */
    @TypeConverters(RoleBasedEntitlementListConverter.class)
    @SerializedName("roleBasedEntitlements")
    @Expose
    private List<RoleBasedEntitlement> roleBasedEntitlements;

    public List<RoleBasedEntitlement> getRoleBasedEntitlements() {
        return roleBasedEntitlements;
    }

    public void setRoleBasedEntitlements(List<RoleBasedEntitlement> roleBasedEntitlements) {
        this.roleBasedEntitlements = roleBasedEntitlements;
    }
}
