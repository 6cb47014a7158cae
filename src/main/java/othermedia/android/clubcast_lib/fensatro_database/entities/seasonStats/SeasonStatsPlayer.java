/*
 * Holds one player's id, position and season figures, all mapped by Gson from keys of the same
 * names; each figure is a SeasonStat name and value pair kept as text.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A player's season totals in the season stats feed (Opta's seasonstats "player"). */
public class SeasonStatsPlayer {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("position")
    @Expose
    private String position;

    /**
     * Keeps the order of the JSON array; null when the "stat" key is absent.
     */
    @SerializedName("stat")
    @Expose
    private List<SeasonStat> stat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public List<SeasonStat> getStat() {
        return stat;
    }

    public void setStat(List<SeasonStat> stat) {
        this.stat = stat;
    }
}
