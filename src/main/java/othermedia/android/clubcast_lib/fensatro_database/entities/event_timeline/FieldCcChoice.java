/*
 * One choice read from JSON: an id, its text under field_cc_choice, and a field_cc_is_correct
 * flag, all held as strings with plain getters and setters.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldCcChoice {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * A String, not a Boolean, so reading it as true or false takes a text comparison; an absent
     * key gives null.
     */
    @SerializedName("field_cc_is_correct")
    @Expose
    private String fieldCcIsCorrect;

    @SerializedName("field_cc_choice")
    @Expose
    private String fieldCcChoice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFieldCcIsCorrect() {
        return fieldCcIsCorrect;
    }

    public void setFieldCcIsCorrect(String fieldCcIsCorrect) {
        this.fieldCcIsCorrect = fieldCcIsCorrect;
    }

    public String getFieldCcChoice() {
        return fieldCcChoice;
    }

    public void setFieldCcChoice(String fieldCcChoice) {
        this.fieldCcChoice = fieldCcChoice;
    }
}
