package othermedia.android.clubcast_lib.fensatro_database.entities.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A commentary event's embedded social post: its media bundle (e.g. "cc_twitter") and the embed HTML. */
public class FieldCcMedia {

    @SerializedName("bundle")
    @Expose
    private String bundle;

    @SerializedName("source_code")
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
