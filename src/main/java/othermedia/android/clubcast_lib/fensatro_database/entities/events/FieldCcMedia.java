package othermedia.android.clubcast_lib.fensatro_database.entities.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A social post embedded in a commentary event: its kind ("cc_twitter", "cc_facebook", "cc_instagram") and embed HTML. */
public class FieldCcMedia {

    @SerializedName("bundle")
    @Expose
    private String bundle;

    @SerializedName("field_cc_source_code")
    @Expose
    private String sourceCode;

    public String getBundle() {
        return bundle;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }
}
