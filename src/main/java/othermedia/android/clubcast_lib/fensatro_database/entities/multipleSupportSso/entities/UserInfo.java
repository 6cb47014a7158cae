/*
 * Gson model of the user profile: the subject id, given and family names, e-mail, birth date as
 * text, and a nested UserAvatar read from "userAvatar". SSODao stores the whole object as JSON
 * keyed by sub.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.userAvatar.UserAvatar;

/**
 * The signed-in user's profile as the sign-in service returns it.
 */
public class UserInfo {

    /**
     * Primary key of the user_info row. SSODao silently skips storing an info whose sub is null,
     * and a lookup with a null sub returns nothing.
     */
    @SerializedName("sub")
    @Expose
    private String sub;

    @SerializedName("given_name")
    @Expose
    private String givenName;

    @SerializedName("family_name")
    @Expose
    private String familyName;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Kept as the raw string from the answer; no date parsing happens in this class.
     */
    @SerializedName("birthdate")
    @Expose
    private String birthdate;

    @SerializedName("userAvatar")
    @Expose
    private UserAvatar userAvatar;

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    /**
     * There is a getter but no setter, so the e-mail is only filled by Gson from JSON.
     */
    public String getEmail() {
        return email;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public UserAvatar getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(UserAvatar userAvatar) {
        this.userAvatar = userAvatar;
    }
}
