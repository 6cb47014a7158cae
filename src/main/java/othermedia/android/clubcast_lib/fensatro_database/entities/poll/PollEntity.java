/*
 * Room entity for one poll, with one row per pollid. It pairs a results list with the embedded
 * PollData and four fields kept only on the device side of the JSON. The row is the unit stored
 * and read back, with nested lists packed into single columns by their converters.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.poll;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.PollResultListConverter;

@Entity
public class PollEntity {

    @PrimaryKey
    @NonNull
    @SerializedName("pollid")
    @Expose
    private Long pollid;

    /**
     * A column of its own, separate from the pollData_pollResults and pollData_pollCCResults
     * columns that come from the embedded PollData.
     */
    @TypeConverters(PollResultListConverter.class)
    @SerializedName("pollResults")
    @Expose
    private List<PollResult> pollResults;

    private String cid;

    private Long lastDataFetch;

    private String error;

    private String uid;

    @Embedded(prefix = "pollData_")
    @SerializedName("pollData")
    @Expose
    private PollData pollData;

    public Long getPollid() {
        return pollid;
    }

    public void setPollid(Long pollid) {
        this.pollid = pollid;
    }

    public List<PollResult> getPollResults() {
        return pollResults;
    }

    public void setPollResults(List<PollResult> pollResults) {
        this.pollResults = pollResults;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public Long getLastDataFetch() {
        return lastDataFetch;
    }

    public void setLastDataFetch(Long lastDataFetch) {
        this.lastDataFetch = lastDataFetch;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public PollData getPollData() {
        return pollData;
    }

    public void setPollData(PollData pollData) {
        this.pollData = pollData;
    }
}
