/*
 * One answer option of a poll as Gson reads it: a numeric id, a type string, the label shown for
 * it, a highlight flag and, optionally, a full Person the choice refers to. PollData keeps a list
 * of these in one column through PollChoiceListConverter, so any player profile travels inside
 * that column too.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.poll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;

public class FieldCcPollsChoice {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("field_cc_poll_label")
    @Expose
    private String fieldCcPollLabel;

    /**
     * Boxed Boolean, so it may be null as well as true or false; test it with Boolean.TRUE.equals
     * rather than unboxing it.
     */
    @SerializedName("field_cc_highlight")
    @Expose
    private Boolean fieldCcHighlight;

    @SerializedName("field_cc_player_profile")
    @Expose
    private Person fieldCcPlayerProfile;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFieldCcPollLabel() {
        return fieldCcPollLabel;
    }

    public void setFieldCcPollLabel(String fieldCcPollLabel) {
        this.fieldCcPollLabel = fieldCcPollLabel;
    }

    public Boolean getFieldCcHighlight() {
        return fieldCcHighlight;
    }

    public void setFieldCcHighlight(Boolean fieldCcHighlight) {
        this.fieldCcHighlight = fieldCcHighlight;
    }

    public Person getFieldCcPlayerProfile() {
        return fieldCcPlayerProfile;
    }

    public void setFieldCcPlayerProfile(Person fieldCcPlayerProfile) {
        this.fieldCcPlayerProfile = fieldCcPlayerProfile;
    }
}
