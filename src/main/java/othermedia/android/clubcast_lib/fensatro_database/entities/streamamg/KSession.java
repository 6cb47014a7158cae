package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KSession {

    @SerializedName("ks")
    @Expose
    private String ks;

    public String getKs() {
        return ks;
    }

    public void setKs(String ks) {
        this.ks = ks;
    }
}
