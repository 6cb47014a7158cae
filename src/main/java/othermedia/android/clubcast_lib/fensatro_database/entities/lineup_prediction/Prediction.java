/*
 * Same lineup and formation pair as Outcome, embedded in LineupPredictionData under the
 * "prediction_" prefix, with the list stored in one column through LongListConverter.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction;

import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.LongListConverter;

public class Prediction {

    @TypeConverters(LongListConverter.class)
    @SerializedName("lineup")
    @Expose
    private List<Long> lineup;

    @SerializedName("formation")
    @Expose
    private String formation;

    /**
     * Lets Gson build an empty instance and then fill fields from the JSON.
     */
    public Prediction() {
    }

    /**
     * Stores the given list reference as is, so later changes to the caller's list also show up
     * here.
     */
    public Prediction(List<Long> lineup, String formation) {
        this.lineup = lineup;
        this.formation = formation;
    }

    public List<Long> getLineup() {
        return lineup;
    }

    public void setLineup(List<Long> lineup) {
        this.lineup = lineup;
    }

    public String getFormation() {
        return formation;
    }

    public void setFormation(String formation) {
        this.formation = formation;
    }
}
