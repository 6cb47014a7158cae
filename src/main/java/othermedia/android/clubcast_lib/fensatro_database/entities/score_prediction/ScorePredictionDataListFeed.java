/*
 * Wraps the list that Gson reads from the JSON key "data". The key of each ScorePredictionData
 * element must still be built with initMatch_id_user_id before that element is stored.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's score predictions as the feed returns them.
 */
public class ScorePredictionDataListFeed {

    /**
     * Null when the response has no "data" key; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<ScorePredictionData> scorePredictionDataList;

    public List<ScorePredictionData> getScorePredictionDataList() {
        return scorePredictionDataList;
    }

    public void setScorePredictionDataList(List<ScorePredictionData> scorePredictionDataList) {
        this.scorePredictionDataList = scorePredictionDataList;
    }
}
