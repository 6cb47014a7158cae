/*
 * Gson fills the list from the JSON array under "data", keeping array order; an absent key leaves
 * null and an empty array gives an empty list.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's lineup predictions as the feed returns them.
 */
public class LineupPredictionDataList {

    @SerializedName("data")
    @Expose
    private List<LineupPredictionData> lineupPredictionDataList;

    public List<LineupPredictionData> getLineupPredictionDataList() {
        return lineupPredictionDataList;
    }

    public void setLineupPredictionDataList(List<LineupPredictionData> lineupPredictionDataList) {
        this.lineupPredictionDataList = lineupPredictionDataList;
    }
}
