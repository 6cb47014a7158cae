/*
 * Describes one promotional entry: an id, a tagline and label, an image media block and a link,
 * each decoded by Gson from its key. Unlike FieldMerchandiseItem, its image is a FieldImageMedia
 * from the news package rather than a FieldImage, so code rendering both kinds must handle two
 * image types.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.merchandise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcLink;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldImageMedia;

public class FieldPromoItem {

    /**
     * Not a database key; in this code promo items reach storage inside MerchandiseFeed's
     * promotion column.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("field_tagline")
    @Expose
    private String fieldTagline;

    @SerializedName("field_label")
    @Expose
    private String fieldLabel;

    @SerializedName("field_image_media")
    @Expose
    private FieldImageMedia fieldImageMedia;

    @SerializedName("field_link")
    @Expose
    private FieldCcLink fieldLink;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFieldTagline() {
        return fieldTagline;
    }

    public void setFieldTagline(String fieldTagline) {
        this.fieldTagline = fieldTagline;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public void setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

    public FieldImageMedia getFieldImageMedia() {
        return fieldImageMedia;
    }

    public void setFieldImageMedia(FieldImageMedia fieldImageMedia) {
        this.fieldImageMedia = fieldImageMedia;
    }

    public FieldCcLink getFieldLink() {
        return fieldLink;
    }

    public void setFieldLink(FieldCcLink fieldLink) {
        this.fieldLink = fieldLink;
    }
}
