/*
 * Stores one lineup prediction as a Room row, with the prediction and outcome objects flattened
 * into prefixed columns. Gson fills id, user_id, cid, uid and the two nested objects from their
 * keys. The primary key match_id_user_id has no @SerializedName or @Expose and is built by
 * initMatch_id_user_id, so that call must come after id and user_id are set and before the row is
 * stored.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class LineupPredictionData {

    @PrimaryKey
    @NonNull
    private String match_id_user_id;

    @SerializedName("user_id")
    @Expose
    private String user_id;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("cid")
    @Expose
    private String cid;

    @SerializedName("uid")
    @Expose
    private String uid;

    /**
     * The prefixes keep the two embedded objects apart: both have lineup and formation, which
     * become prediction_lineup, prediction_formation, outcome_lineup and outcome_formation instead
     * of clashing names.
     */
    @Embedded(prefix = "prediction_")
    @SerializedName("prediction")
    @Expose
    private Prediction prediction;

    @Embedded(prefix = "outcome_")
    @SerializedName("outcome")
    @Expose
    private Outcome outcome;

    /**
     * Sets the row key from the match id and the user id, for example "123_456".
     */
    public void initMatch_id_user_id() {
        // String concatenation turns a null into the text "null", so calling this before user_id
        // is set gives a key like "123_null".
        this.match_id_user_id = id + "_" + user_id;
    }

    public String getMatch_id_user_id() {
        return match_id_user_id;
    }

    public void setMatch_id_user_id(String match_id_user_id) {
        this.match_id_user_id = match_id_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Prediction getPrediction() {
        return prediction;
    }

    public void setPrediction(Prediction prediction) {
        this.prediction = prediction;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public void setOutcome(Outcome outcome) {
        this.outcome = outcome;
    }
}
