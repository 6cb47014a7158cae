/*
 * Stores one season-stats feed entry as a Room row keyed by its JSON id, along with the news
 * items, both lineups, the match stats and the per-player season totals that Gson parses. Values
 * such as date and kickoff stay as the raw strings from the feed, and nothing here parses them. A
 * converter named on a list field applies to that field alone and turns the list into one column
 * value and back when Room writes and reads the row.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.NewsItemListConverter;
import app.converters.PlayerListConverter;
import app.converters.StatListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Player;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Stat;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;

@Entity
public class SeasonStatsFeed {

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("category")
    @Expose
    private String category;

    /**
     * Boxed Integer, so an absent "weight" stays null rather than 0.
     */
    @SerializedName("weight")
    @Expose
    private Integer weight;

    @SerializedName("style")
    @Expose
    private String style;

    /**
     * Stored as one column through NewsItemListConverter. Item here is the type from the news
     * entities, not a season-stats type.
     */
    @TypeConverters(NewsItemListConverter.class)
    @SerializedName("news")
    @Expose
    private List<Item> news;

    /**
     * Kept as the feed's text; nothing here parses or checks its format, and the same holds for
     * kickoff.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("opponentIcon")
    @Expose
    private String opponentIcon;

    @SerializedName("backgroundLeague")
    @Expose
    private String backgroundLeague;

    @SerializedName("backgroundTeam")
    @Expose
    private String backgroundTeam;

    @SerializedName("kickoff")
    @Expose
    private String kickoff;

    @SerializedName("opponent")
    @Expose
    private String opponent;

    /**
     * The home and away lineups both use PlayerListConverter, each in its own column, so changing
     * that converter changes how both are stored and read back.
     */
    @TypeConverters(PlayerListConverter.class)
    @SerializedName("lineupHome")
    @Expose
    private List<Player> lineupHome;

    @TypeConverters(PlayerListConverter.class)
    @SerializedName("lineupAway")
    @Expose
    private List<Player> lineupAway;

    /**
     * Stat is the fixtures entity type, stored through StatListConverter; the per-player season
     * figures are held in player instead.
     */
    @TypeConverters(StatListConverter.class)
    @SerializedName("stats")
    @Expose
    private List<Stat> stats;

    /**
     * Each element holds a player's id, position and a list of name and value strings, read from
     * the JSON array "player".
     */
    @SerializedName("player")
    @Expose
    private List<SeasonStatsPlayer> player;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public List<Item> getNews() {
        return news;
    }

    public void setNews(List<Item> news) {
        this.news = news;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOpponentIcon() {
        return opponentIcon;
    }

    public void setOpponentIcon(String opponentIcon) {
        this.opponentIcon = opponentIcon;
    }

    public String getBackgroundLeague() {
        return backgroundLeague;
    }

    public void setBackgroundLeague(String backgroundLeague) {
        this.backgroundLeague = backgroundLeague;
    }

    public String getBackgroundTeam() {
        return backgroundTeam;
    }

    public void setBackgroundTeam(String backgroundTeam) {
        this.backgroundTeam = backgroundTeam;
    }

    public String getKickoff() {
        return kickoff;
    }

    public void setKickoff(String kickoff) {
        this.kickoff = kickoff;
    }

    public String getOpponent() {
        return opponent;
    }

    public void setOpponent(String opponent) {
        this.opponent = opponent;
    }

    public List<Player> getLineupHome() {
        return lineupHome;
    }

    public void setLineupHome(List<Player> lineupHome) {
        this.lineupHome = lineupHome;
    }

    public List<Player> getLineupAway() {
        return lineupAway;
    }

    public void setLineupAway(List<Player> lineupAway) {
        this.lineupAway = lineupAway;
    }

    public List<Stat> getStats() {
        return stats;
    }

    public void setStats(List<Stat> stats) {
        this.stats = stats;
    }

    public List<SeasonStatsPlayer> getPlayer() {
        return player;
    }

    public void setPlayer(List<SeasonStatsPlayer> player) {
        this.player = player;
    }
}
