/*
 * Gson model of a hosted video: its name, an entry id from "field_cc_entry_id", and a thumbnail
 * image as a FieldMediaImage.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;

public class FieldMediaCcVideoEntity {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Kept exactly as received, as a string; null when the key is missing.
     */
    @SerializedName("field_cc_entry_id")
    @Expose
    private String fieldCcEntryId;

    /**
     * Uses the same FieldMediaImage type as plain images, so a thumbnail is read the same way as
     * any other image.
     */
    @SerializedName("field_cc_thumbnail_image")
    @Expose
    private FieldMediaImage fieldCcThumbnailImage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFieldCcEntryId() {
        return fieldCcEntryId;
    }

    public void setFieldCcEntryId(String fieldCcEntryId) {
        this.fieldCcEntryId = fieldCcEntryId;
    }

    public FieldMediaImage getFieldCcThumbnailImage() {
        return fieldCcThumbnailImage;
    }

    public void setFieldCcThumbnailImage(FieldMediaImage fieldCcThumbnailImage) {
        this.fieldCcThumbnailImage = fieldCcThumbnailImage;
    }
}
