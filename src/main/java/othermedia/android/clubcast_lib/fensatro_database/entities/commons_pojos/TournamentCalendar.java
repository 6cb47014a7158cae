/*
 * Gson shape of a tournament calendar under camelCase keys: ids, a name, string flags, dates, a
 * competition reference, a weight, a display order and icons. It also holds one competition that
 * is set after parsing, which Room's @Ignore and Java's transient keep out of both storage and
 * Gson. FieldCcTournamentCalendar carries similar data under field_cc_ keys with Boolean flags, so
 * code that reads one cannot assume the other's types.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Icon;

public class TournamentCalendar {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * active is text, not a Boolean, so checks must compare strings. An absent key leaves null, so
     * call equals on a literal rather than on this value.
     */
    @SerializedName("active")
    @Expose
    private String active;

    /**
     * Held in the same string form as active.
     */
    @SerializedName("includesStandings")
    @Expose
    private String includesStandings;

    @SerializedName("externalId")
    @Expose
    private String externalId;

    /**
     * A third id beside id and externalId; the three are separate fields with no link between them
     * here.
     */
    @SerializedName("tid")
    @Expose
    private String tid;

    /**
     * Dates are raw strings, and nothing here parses them.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;

    @SerializedName("endDate")
    @Expose
    private String endDate;

    /**
     * The only field_cc_ key in this class. Gson fills it, and it is separate from the competition
     * field below, which Gson skips.
     */
    @SerializedName("field_cc_competition_reference")
    @Expose
    private Competition fieldCcCompetitionReference;

    @SerializedName("weight")
    @Expose
    private Integer weight;

    /**
     * Both weight and displayOrder are Integer and null when absent; this class does no sorting
     * with them.
     */
    @SerializedName("displayOrder")
    @Expose
    private Integer displayOrder;

    /** The league feed's competition, copied here by the league table builders; not stored. */
    @Ignore
    private transient Competition competition;

    @SerializedName("icon")
    @Expose
    private Icon icon;

    /**
     * Icons come wrapped in FieldImage, so the image sits one level down and either level may be
     * null.
     */
    @SerializedName("field_cc_tournament_icon")
    @Expose
    private FieldImage fieldCcTournamentIcon;

    @SerializedName("field_cc_tournament_icon_dark")
    @Expose
    private FieldImage fieldCcTournamentIconDark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getIncludesStandings() {
        return includesStandings;
    }

    public void setIncludesStandings(String includesStandings) {
        this.includesStandings = includesStandings;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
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

    /**
     * Null until setCompetition runs, because transient makes Gson skip this field even when the
     * JSON has a matching key.
     */
    public Competition getCompetition() {
        return competition;
    }

    public void setCompetition(Competition competition) {
        this.competition = competition;
    }
}
