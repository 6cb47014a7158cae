/*
 * Describes one player as Gson reads it; it is not a Room entity itself. PlayersFeed stores lists
 * of it through PersonListConverter, and a poll choice reuses it as its player profile. Most
 * fields mirror JSON keys, but teamId does not. The three date fields stay raw strings, and the
 * LocalDateTime getters turn them into values through one shared parser that returns null instead
 * of throwing.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.players;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeParseException;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldMainText;

public class Person {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("field_cc_external_id")
    @Expose
    private String fieldCcExternalId;

    @SerializedName("field_cc_legacy_id")
    @Expose
    private String fieldCcLegacyId;

    private String teamId;

    @SerializedName("field_cc_first_name")
    @Expose
    private String fieldCcFirstName;

    @SerializedName("field_cc_last_name")
    @Expose
    private String fieldCcLastName;

    /**
     * Boxed, so a player with no number in the JSON gives null, and unboxing that into an int
     * without a check throws.
     */
    @SerializedName("field_cc_number")
    @Expose
    private Integer fieldCcNumber;

    @SerializedName("field_cc_player_position")
    @Expose
    private FieldCcPlayerPosition fieldCcPlayerPosition;

    @SerializedName("field_cc_profile_image")
    @Expose
    private FieldImage fieldCcProfileImage;

    @SerializedName("weight")
    @Expose
    private Integer weight;

    @SerializedName("field_cc_bio")
    @Expose
    private FieldMainText fieldCcBio;

    @SerializedName("field_cc_foot")
    @Expose
    private String fieldCcFoot;

    /**
     * Height, weight and the date fields are kept as the JSON strings; nothing in this class
     * parses height or weight.
     */
    @SerializedName("field_cc_height")
    @Expose
    private String fieldCcHeight;

    @SerializedName("field_cc_nationality")
    @Expose
    private String fieldCcNationality;

    @SerializedName("field_cc_weight")
    @Expose
    private String fieldCcWeight;

    /**
     * toLocalDateTime reads only the first ten characters, which must form an ISO yyyy-MM-dd date.
     */
    @SerializedName("field_cc_date_of_birth")
    @Expose
    private String fieldCcDateOfBirth;

    @SerializedName("field_cc_debut")
    @Expose
    private String fieldCcDebut;

    @SerializedName("field_cc_date_signed")
    @Expose
    private String fieldCcDateSigned;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFieldCcExternalId() {
        return fieldCcExternalId;
    }

    public void setFieldCcExternalId(String fieldCcExternalId) {
        this.fieldCcExternalId = fieldCcExternalId;
    }

    public String getFieldCcLegacyId() {
        return fieldCcLegacyId;
    }

    public void setFieldCcLegacyId(String fieldCcLegacyId) {
        this.fieldCcLegacyId = fieldCcLegacyId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getFieldCcFirstName() {
        return fieldCcFirstName;
    }

    public void setFieldCcFirstName(String fieldCcFirstName) {
        this.fieldCcFirstName = fieldCcFirstName;
    }

    public String getFieldCcLastName() {
        return fieldCcLastName;
    }

    public void setFieldCcLastName(String fieldCcLastName) {
        this.fieldCcLastName = fieldCcLastName;
    }

    public Integer getFieldCcNumber() {
        return fieldCcNumber;
    }

    public void setFieldCcNumber(Integer fieldCcNumber) {
        this.fieldCcNumber = fieldCcNumber;
    }

    public FieldCcPlayerPosition getFieldCcPlayerPosition() {
        return fieldCcPlayerPosition;
    }

    public void setFieldCcPlayerPosition(FieldCcPlayerPosition fieldCcPlayerPosition) {
        this.fieldCcPlayerPosition = fieldCcPlayerPosition;
    }

    public FieldImage getFieldCcProfileImage() {
        return fieldCcProfileImage;
    }

    public void setFieldCcProfileImage(FieldImage fieldCcProfileImage) {
        this.fieldCcProfileImage = fieldCcProfileImage;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public FieldMainText getFieldCcBio() {
        return fieldCcBio;
    }

    public void setFieldCcBio(FieldMainText fieldCcBio) {
        this.fieldCcBio = fieldCcBio;
    }

    public String getFieldCcFoot() {
        return fieldCcFoot;
    }

    public void setFieldCcFoot(String fieldCcFoot) {
        this.fieldCcFoot = fieldCcFoot;
    }

    public String getFieldCcHeight() {
        return fieldCcHeight;
    }

    public void setFieldCcHeight(String fieldCcHeight) {
        this.fieldCcHeight = fieldCcHeight;
    }

    public String getFieldCcNationality() {
        return fieldCcNationality;
    }

    public void setFieldCcNationality(String fieldCcNationality) {
        this.fieldCcNationality = fieldCcNationality;
    }

    public String getFieldCcWeight() {
        return fieldCcWeight;
    }

    public void setFieldCcWeight(String fieldCcWeight) {
        this.fieldCcWeight = fieldCcWeight;
    }

    public String getFieldCcDateOfBirth() {
        return fieldCcDateOfBirth;
    }

    public void setFieldCcDateOfBirth(String fieldCcDateOfBirth) {
        this.fieldCcDateOfBirth = fieldCcDateOfBirth;
    }

    public String getFieldCcDebut() {
        return fieldCcDebut;
    }

    public void setFieldCcDebut(String fieldCcDebut) {
        this.fieldCcDebut = fieldCcDebut;
    }

    public String getFieldCcDateSigned() {
        return fieldCcDateSigned;
    }

    public void setFieldCcDateSigned(String fieldCcDateSigned) {
        this.fieldCcDateSigned = fieldCcDateSigned;
    }

    /** The birth date ("1995-03-02", a time part is ignored) at the start of its day; null when missing or unreadable. */
    public LocalDateTime getDateofbirthLocaldataTime() {
        return toLocalDateTime(fieldCcDateOfBirth);
    }

    /**
     * Same conversion as the birth date getter, applied to the debut string. It is null when the
     * string is missing, shorter than ten characters or not a valid date.
     */
    public LocalDateTime getDebutLocaldataTime() {
        return toLocalDateTime(fieldCcDebut);
    }

    /**
     * Same conversion for the signing date string.
     */
    public LocalDateTime getDateSignedLocaldataTime() {
        return toLocalDateTime(fieldCcDateSigned);
    }

    /**
     * Keeps only the leading yyyy-MM-dd part and returns midnight of that day, so any time or zone
     * offset after it is dropped rather than converted.
     */
    private static LocalDateTime toLocalDateTime(String date) {
        // The length check guards substring, which would throw on inputs under ten characters; a
        // null or nine-character value returns null here.
        if (date == null || date.length() < 10) {
            return null;
        }
        try {
            // LocalDate.parse expects the ISO local date format. A yyyy-M-d value with an unpadded
            // month or day gives a ten-character piece that fails to parse. A full
            // yyyy-MM-ddTHH:mm:ss timestamp keeps its date part and becomes that date at 00:00.
            return LocalDate.parse(date.substring(0, 10)).atStartOfDay();
        } catch (DateTimeParseException e) {
            // Parse failures are swallowed, so callers see the same null as for a missing date and
            // must check for it.
            return null;
        }
    }
}
