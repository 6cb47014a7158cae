/*
 * Stores the app's configuration feed as one Room row keyed by id. List fields and the JsonObject
 * each pass through their own converter into a single column, while the brivolix and
 * userUiSettings objects are flattened into columns with the "brivolix_" and "userUiSettings_"
 * prefixes. No cross-field checks run here, for example that default_language appears in
 * supported_language, so callers must handle such mismatches.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.JsonObjectConverter;
import app.converters.OurTeamListConverter;
import app.converters.SponsorListConverter;
import app.converters.StringListConverter;
import app.converters.TournamentCalendarListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcTournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;

@Entity
public class MetaconfigurationFeed {

    /**
     * Must be set before insert, since Room makes this primary key column NOT NULL.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("seasonStart")
    @Expose
    private String seasonStart;

    /**
     * Arrives as a string, not a number, so callers must parse it and a non-numeric value only
     * fails at that point.
     */
    @SerializedName("seasonAdvanceDays")
    @Expose
    private String seasonAdvanceDays;

    /**
     * Boxed Integer: an absent key gives null, and a value outside the int range makes Gson reject
     * the response.
     */
    @SerializedName("primaryTeam")
    @Expose
    private Integer primaryTeam;

    /**
     * OurTeamListConverter packs the whole team list into one column.
     */
    @TypeConverters(OurTeamListConverter.class)
    @SerializedName("ourTeams")
    @Expose
    private List<OurTeam> ourTeams;

    @TypeConverters(TournamentCalendarListConverter.class)
    @SerializedName("tournamentCalendars")
    @Expose
    private List<FieldCcTournamentCalendar> tournamentCalendars;

    /**
     * Sponsor comes from the sponsors package; SponsorListConverter stores the list in one column.
     */
    @TypeConverters(SponsorListConverter.class)
    @SerializedName("sponsors")
    @Expose
    private List<Sponsor> sponsors;

    @SerializedName("crest_version")
    @Expose
    private String crest_version;

    /**
     * Gson keeps this as an untyped JsonObject tree, so new keys in the feed survive without a
     * model change; JsonObjectConverter turns the tree into one column value and back.
     */
    @TypeConverters(JsonObjectConverter.class)
    @SerializedName("appConfiguration")
    @Expose
    private JsonObject appConfiguration;

    @SerializedName("default_identity_provider")
    @Expose
    private String default_identity_provider;

    /**
     * Order comes from the JSON array; nothing here checks that default_identity_provider is in
     * this list.
     */
    @TypeConverters(StringListConverter.class)
    @SerializedName("identity_providers")
    @Expose
    private List<String> identity_providers;

    @SerializedName("default_language")
    @Expose
    private String default_language;

    /**
     * Order comes from the JSON array, and duplicates are kept as received.
     */
    @TypeConverters(StringListConverter.class)
    @SerializedName("supported_language")
    @Expose
    private List<String> supported_language;

    /**
     * The embedded object's columns get the "brivolix_" prefix; a null object writes null to all
     * of them, and Room reads the object back as null when every such column is null.
     */
    @Embedded(prefix = "brivolix_")
    @SerializedName("brivolix")
    @Expose
    private Streamamg brivolix;

    /**
     * The "userUiSettings_" prefix keeps these column names apart from the entity's own and from
     * those of brivolix.
     */
    @Embedded(prefix = "userUiSettings_")
    @SerializedName("userUiSettings")
    @Expose
    private UserUiSettings userUiSettings;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSeasonStart() {
        return seasonStart;
    }

    public void setSeasonStart(String seasonStart) {
        this.seasonStart = seasonStart;
    }

    public String getSeasonAdvanceDays() {
        return seasonAdvanceDays;
    }

    public void setSeasonAdvanceDays(String seasonAdvanceDays) {
        this.seasonAdvanceDays = seasonAdvanceDays;
    }

    public Integer getPrimaryTeam() {
        return primaryTeam;
    }

    public void setPrimaryTeam(Integer primaryTeam) {
        this.primaryTeam = primaryTeam;
    }

    public List<OurTeam> getOurTeams() {
        return ourTeams;
    }

    public void setOurTeams(List<OurTeam> ourTeams) {
        this.ourTeams = ourTeams;
    }

    public List<FieldCcTournamentCalendar> getTournamentCalendars() {
        return tournamentCalendars;
    }

    public void setTournamentCalendars(List<FieldCcTournamentCalendar> tournamentCalendars) {
        this.tournamentCalendars = tournamentCalendars;
    }

    public List<Sponsor> getSponsors() {
        return sponsors;
    }

    public void setSponsors(List<Sponsor> sponsors) {
        this.sponsors = sponsors;
    }

    public String getCrest_version() {
        return crest_version;
    }

    public void setCrest_version(String crest_version) {
        this.crest_version = crest_version;
    }

    public JsonObject getAppConfiguration() {
        return appConfiguration;
    }

    public void setAppConfiguration(JsonObject appConfiguration) {
        this.appConfiguration = appConfiguration;
    }

    public String getDefault_identity_provider() {
        return default_identity_provider;
    }

    public void setDefault_identity_provider(String default_identity_provider) {
        this.default_identity_provider = default_identity_provider;
    }

    public List<String> getIdentity_providers() {
        return identity_providers;
    }

    public void setIdentity_providers(List<String> identity_providers) {
        this.identity_providers = identity_providers;
    }

    public String getDefault_language() {
        return default_language;
    }

    public void setDefault_language(String default_language) {
        this.default_language = default_language;
    }

    public List<String> getSupported_language() {
        return supported_language;
    }

    public void setSupported_language(List<String> supported_language) {
        this.supported_language = supported_language;
    }

    public Streamamg getBrivolix() {
        return brivolix;
    }

    public void setBrivolix(Streamamg brivolix) {
        this.brivolix = brivolix;
    }

    public UserUiSettings getUserUiSettings() {
        return userUiSettings;
    }

    public void setUserUiSettings(UserUiSettings userUiSettings) {
        this.userUiSettings = userUiSettings;
    }
}
