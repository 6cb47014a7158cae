/*
 * Gson shape of a tournament calendar whose keys follow the field_cc_ naming. It holds tid, a
 * name, two Boolean flags, an external id, start and end dates, a competition, a weight and three
 * icons. The class only holds these values through getters and setters and converts nothing.
 * TournamentCalendar carries much the same data under camelCase keys, with its flags as strings
 * instead of Booleans, so the two classes cannot be read with the same checks.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Icon;

public class FieldCcTournamentCalendar {

    @SerializedName("tid")
    @Expose
    private String tid;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Boxed Boolean that is null when the key is absent. Unboxing that null in a condition throws
     * NullPointerException, so compare against Boolean.TRUE instead.
     */
    @SerializedName("field_cc_active")
    @Expose
    private Boolean fieldCcActive;

    @SerializedName("field_cc_standings")
    @Expose
    private Boolean fieldCcStandings;

    /**
     * Kept as the raw string from the feed; nothing here ties it to another id.
     */
    @SerializedName("field_cc_external_id")
    @Expose
    private String fieldCcExternalId;

    /**
     * Start and end dates stay strings, and nothing here parses or compares them.
     */
    @SerializedName("field_cc_start_date")
    @Expose
    private String fieldCcStartDate;

    @SerializedName("field_cc_end_date")
    @Expose
    private String fieldCcEndDate;

    /**
     * A nested Competition object, null when the key is absent.
     */
    @SerializedName("field_cc_competition_reference")
    @Expose
    private Competition fieldCcCompetitionReference;

    /**
     * An Integer, so an absent weight reads as null rather than zero.
     */
    @SerializedName("weight")
    @Expose
    private Integer weight;

    @SerializedName("icon")
    @Expose
    private Icon icon;

    /**
     * The icon comes wrapped in a FieldImage, so the image itself sits in getFieldMediaImage(),
     * and either level may be null.
     */
    @SerializedName("field_cc_tournament_icon")
    @Expose
    private FieldImage fieldCcTournamentIcon;

    /**
     * The dark icon uses the same wrapping.
     */
    @SerializedName("field_cc_tournament_icon_dark")
    @Expose
    private FieldImage fieldCcTournamentIconDark;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getFieldCcActive() {
        return fieldCcActive;
    }

    public void setFieldCcActive(Boolean fieldCcActive) {
        this.fieldCcActive = fieldCcActive;
    }

    public Boolean getFieldCcStandings() {
        return fieldCcStandings;
    }

    public void setFieldCcStandings(Boolean fieldCcStandings) {
        this.fieldCcStandings = fieldCcStandings;
    }

    public String getFieldCcExternalId() {
        return fieldCcExternalId;
    }

    public void setFieldCcExternalId(String fieldCcExternalId) {
        this.fieldCcExternalId = fieldCcExternalId;
    }

    public String getFieldCcStartDate() {
        return fieldCcStartDate;
    }

    public void setFieldCcStartDate(String fieldCcStartDate) {
        this.fieldCcStartDate = fieldCcStartDate;
    }

    public String getFieldCcEndDate() {
        return fieldCcEndDate;
    }

    public void setFieldCcEndDate(String fieldCcEndDate) {
        this.fieldCcEndDate = fieldCcEndDate;
    }

    public Competition getFieldCcCompetitionReference() {
        return fieldCcCompetitionReference;
    }

    public void setFieldCcCompetitionReference(Competition fieldCcCompetitionReference) {
        this.fieldCcCompetitionReference = fieldCcCompetitionReference;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public FieldImage getFieldCcTournamentIcon() {
        return fieldCcTournamentIcon;
    }

    public void setFieldCcTournamentIcon(FieldImage fieldCcTournamentIcon) {
        this.fieldCcTournamentIcon = fieldCcTournamentIcon;
    }

    public FieldImage getFieldCcTournamentIconDark() {
        return fieldCcTournamentIconDark;
    }

    public void setFieldCcTournamentIconDark(FieldImage fieldCcTournamentIconDark) {
        this.fieldCcTournamentIconDark = fieldCcTournamentIconDark;
    }
}
