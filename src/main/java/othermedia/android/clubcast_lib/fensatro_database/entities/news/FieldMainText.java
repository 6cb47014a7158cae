/*
 * Gson model of a rich-text body: "value" holds the text and "format" names its encoding, and both
 * are kept as received with no conversion.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldMainText {

    @SerializedName("format")
    @Expose
    private String format;

    @SerializedName("value")
    @Expose
    private String value;

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
