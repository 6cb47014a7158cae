package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeParseException;

public class PublicationData {

    /** When the video was released, an ISO instant ("2024-08-17T18:30:00Z"). */
    @SerializedName("releaseFrom")
    @Expose
    private String releaseFrom;

    public String getReleaseFrom() {
        return releaseFrom;
    }

    public void setReleaseFrom(String releaseFrom) {
        this.releaseFrom = releaseFrom;
    }

    /** The release as a UTC date-time; null when missing or unreadable. */
    public LocalDateTime getReleaseFrom_localDateTime() {
        if (releaseFrom == null) {
            return null;
        }
        try {
            return LocalDateTime.ofInstant(Instant.parse(releaseFrom), ZoneOffset.UTC);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
