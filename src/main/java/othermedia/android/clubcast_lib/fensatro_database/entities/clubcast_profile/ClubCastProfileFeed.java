/*
 * A profile record read from JSON and kept as a Room table row, holding a uid, a name, an email
 * and a list of role strings.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.StringListConverter;

@Entity
public class ClubCastProfileFeed {

    @PrimaryKey
    @NonNull
    @SerializedName("uid")
    @Expose
    private Integer uid;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Room cannot store a list in one column by itself, so StringListConverter turns the list into
     * a single value and back.
     */
    @TypeConverters(StringListConverter.class)
    @SerializedName("roles")
    @Expose
    private List<String> roles;

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<String> getRoles() {
        return roles;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }
}
