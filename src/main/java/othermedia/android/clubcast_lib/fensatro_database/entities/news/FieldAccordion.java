/*
 * Gson model of one accordion panel: a plain heading string from "field_heading" and its body as a
 * FieldMainText, format plus value, from "field_main_text".
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldAccordion {

    @SerializedName("field_heading")
    @Expose
    private String fieldHeading;

    /**
     * Null when the panel JSON has no body key.
     */
    @SerializedName("field_main_text")
    @Expose
    private FieldMainText fieldMainText;

    public String getFieldHeading() {
        return fieldHeading;
    }

    public void setFieldHeading(String fieldHeading) {
        this.fieldHeading = fieldHeading;
    }

    public FieldMainText getFieldMainText() {
        return fieldMainText;
    }

    public void setFieldMainText(FieldMainText fieldMainText) {
        this.fieldMainText = fieldMainText;
    }
}
