/*
 * Gson model of one block in an article body, where "type" names the block kind. Alongside it the
 * block may carry an image or media item, a poll reference, a rich text or an accordion list. Gson
 * fills only the fields whose keys the block actually carries, so readers should pick the member
 * by type and expect every other member to be null.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;

public class FieldContent {

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The keys field_image_media and field_media both map to the same FieldImageMedia type, so the
     * same image, image-list, video and oEmbed getters apply to either one.
     */
    @SerializedName("field_image_media")
    @Expose
    private FieldImageMedia fieldImageMedia;

    @SerializedName("field_media")
    @Expose
    private FieldImageMedia fieldMedia;

    /** The poll a "cc_poll_reference" block shows. */
    @SerializedName("field_cc_poll_reference")
    @Expose
    private FieldCcContentReference pollcontentReference;

    @SerializedName("field_main_text")
    @Expose
    private FieldMainText fieldMainText;

    /**
     * Null, not empty, when the key is absent; each element is one heading with its text.
     */
    @SerializedName("field_accordion")
    @Expose
    private List<FieldAccordion> fieldAccordion;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public FieldImageMedia getFieldImageMedia() {
        return fieldImageMedia;
    }

    public void setFieldImageMedia(FieldImageMedia fieldImageMedia) {
        this.fieldImageMedia = fieldImageMedia;
    }

    public FieldImageMedia getFieldMedia() {
        return fieldMedia;
    }

    public void setFieldMedia(FieldImageMedia fieldMedia) {
        this.fieldMedia = fieldMedia;
    }

    public FieldCcContentReference getPollcontentReference() {
        return pollcontentReference;
    }

    public void setPollcontentReference(FieldCcContentReference pollcontentReference) {
        this.pollcontentReference = pollcontentReference;
    }

    public FieldMainText getFieldMainText() {
        return fieldMainText;
    }

    public void setFieldMainText(FieldMainText fieldMainText) {
        this.fieldMainText = fieldMainText;
    }

    public List<FieldAccordion> getFieldAccordion() {
        return fieldAccordion;
    }

    public void setFieldAccordion(List<FieldAccordion> fieldAccordion) {
        this.fieldAccordion = fieldAccordion;
    }
}
