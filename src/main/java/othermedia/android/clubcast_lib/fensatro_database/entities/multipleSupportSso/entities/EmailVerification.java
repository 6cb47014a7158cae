/*
 * Gson model of the e-mail check answer, holding two boxed flags read from "success" and
 * "accountExists".
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the e-mail check.
 */
public class EmailVerification {

    @SerializedName("success")
    @Expose
    private Boolean success;

    /**
     * Either flag is null when its key is absent, which differs from false; unboxing a null into a
     * boolean throws NullPointerException.
     */
    @SerializedName("accountExists")
    @Expose
    private Boolean accountExists;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Boolean getAccountExists() {
        return accountExists;
    }

    public void setAccountExists(Boolean accountExists) {
        this.accountExists = accountExists;
    }
}
