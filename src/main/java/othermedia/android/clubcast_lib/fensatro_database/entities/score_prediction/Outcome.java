/*
 * Carries home and away numbers and a winner string, each read from the JSON key of the same name.
 * The numbers are boxed Integers, so a missing value stays null rather than 0. ScorePredictionData
 * embeds this object as the outcome_home, outcome_away and outcome_winner columns.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Outcome {

    @SerializedName("home")
    @Expose
    private Integer home;

    @SerializedName("away")
    @Expose
    private Integer away;

    @SerializedName("winner")
    @Expose
    private String winner;

    public Integer getHome() {
        return home;
    }

    public void setHome(Integer home) {
        this.home = home;
    }

    public Integer getAway() {
        return away;
    }

    public void setAway(Integer away) {
        this.away = away;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }
}
