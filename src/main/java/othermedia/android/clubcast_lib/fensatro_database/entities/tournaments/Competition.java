/*
 * Carries one competition entry as Gson reads it from JSON: each private field is filled from the
 * key in its @SerializedName, and plain getters and setters read and replace the values with no
 * checks. hashCode feeds only the name, the competition code and the calendar list into a
 * HashBuilder. Two entries that differ only in id, country, type or display order therefore hash
 * alike. CompetitionsFeed builds its own hash from these per-entry values.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.tournaments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import hashing.HashBuilder;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar;

@SuppressWarnings("unused")
public class Competition {

    @SerializedName("competitionCode")
    @Expose
    private String competitionCode;
    @SerializedName("competitionFormat")
    @Expose
    private String competitionFormat;
    @SerializedName("competitionType")
    @Expose
    private String competitionType;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryId")
    @Expose
    private String countryId;
    /**
     * Boxed, so a missing displayOrder key leaves null rather than 0; callers that unbox it must
     * check first.
     */
    @SerializedName("displayOrder")
    @Expose
    private Integer displayOrder;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Kept as the raw JSON text; nothing here turns it into a boolean.
     */
    @SerializedName("isFriendly")
    @Expose
    private String isFriendly;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("ocId")
    @Expose
    private String ocId;
    @SerializedName("opId")
    @Expose
    private String opId;
    /**
     * Stays null when the JSON has no tournamentCalendar key; the getter passes that null on, and
     * hashCode skips the list.
     */
    @SerializedName("tournamentCalendar")
    @Expose
    private List<TournamentCalendar> tournamentCalendar = null;
    @SerializedName("type")
    @Expose
    private String type;

    public String getCompetitionCode() {
        return competitionCode;
    }

    public String getCompetitionFormat() {
        return competitionFormat;
    }

    public String getCompetitionType() {
        return competitionType;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public String getId() {
        return id;
    }

    public String getIsFriendly() {
        return isFriendly;
    }

    public String getName() {
        return name;
    }

    public String getOcId() {
        return ocId;
    }

    public String getOpId() {
        return opId;
    }

    /**
     * Hands out the stored list itself, so changes made through it show up in this object and in
     * its hash.
     */
    public List<TournamentCalendar> getTournamentCalendar() {
        return tournamentCalendar;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        HashBuilder builder = new HashBuilder();
        builder.append(1);
        // Null parts are skipped rather than appended as a placeholder, so a missing name adds
        // nothing to the hash.
        if (name != null) {
            builder.append(name.hashCode());
        }
        if (competitionCode != null) {
            builder.append(competitionCode);
        }
        if (competitionCode != null) {
            builder.append(competitionCode);
        }
        // Folds the calendars in list order with the 31-multiplier step: element hashes 5 then 7
        // give 31*(31*1+5)+7 = 1123, and swapping their order gives a different value.
        if (tournamentCalendar != null) {
            int hashcode = 1;
            for (TournamentCalendar ob : tournamentCalendar) {
                // Each element must be non-null; a null entry makes this call throw
                // NullPointerException.
                hashcode = 31 * hashcode + ob.hashCode();
            }
            builder.append(hashcode);
        }
        return builder.value;
    }

    public void setCompetitionCode(String competitionCode) {
        this.competitionCode = competitionCode;
    }

    public void setCompetitionFormat(String competitionFormat) {
        this.competitionFormat = competitionFormat;
    }

    public void setCompetitionType(String competitionType) {
        this.competitionType = competitionType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFriendly(String isFriendly) {
        this.isFriendly = isFriendly;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOcId(String ocId) {
        this.ocId = ocId;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public void setTournamentCalendar(List<TournamentCalendar> tournamentCalendar) {
        this.tournamentCalendar = tournamentCalendar;
    }

    public void setType(String type) {
        this.type = type;
    }

}
