/*
 * Carries a match status string and a live flag. Embedded in EventCommentaryFeed, its two fields
 * become prefixed columns there, and an absent isLive stays null rather than false.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event_Match {

    @SerializedName("matchStatus")
    @Expose
    private String matchStatus;

    @SerializedName("isLive")
    @Expose
    private Boolean isLive;

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public Boolean getIsLive() {
        return isLive;
    }

    public void setIsLive(Boolean isLive) {
        this.isLive = isLive;
    }
}
