/*
 * Holds one quiz question as Gson decodes it from the feed's JSON: a label, a list of answer
 * choices and a media block, each read from the key named in its @SerializedName. A key missing
 * from the JSON leaves its field null.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FieldCcQuestion {

    @SerializedName("field_cc_label")
    @Expose
    private String fieldCcLabel;

    /**
     * Gson fills the list in JSON array order; an empty array gives an empty list, a missing key
     * gives null.
     */
    @SerializedName("field_cc_choices")
    @Expose
    private List<FieldCcChoice> fieldCcChoices;

    @SerializedName("field_cc_quiz_media")
    @Expose
    private FieldCcQuizMedia fieldCcQuizMedia;

    public String getFieldCcLabel() {
        return fieldCcLabel;
    }

    public void setFieldCcLabel(String fieldCcLabel) {
        this.fieldCcLabel = fieldCcLabel;
    }

    public List<FieldCcChoice> getFieldCcChoices() {
        return fieldCcChoices;
    }

    public void setFieldCcChoices(List<FieldCcChoice> fieldCcChoices) {
        this.fieldCcChoices = fieldCcChoices;
    }

    public FieldCcQuizMedia getFieldCcQuizMedia() {
        return fieldCcQuizMedia;
    }

    public void setFieldCcQuizMedia(FieldCcQuizMedia fieldCcQuizMedia) {
        this.fieldCcQuizMedia = fieldCcQuizMedia;
    }
}
