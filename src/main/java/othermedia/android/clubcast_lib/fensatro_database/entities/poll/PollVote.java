/*
 * Room entity for one vote: which poll, which choice and which user, each vote in its own row with
 * a generated id. Nothing declared here makes pollid and user_id unique together, so inserting
 * twice for the same user stores two rows.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.poll;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class PollVote {

    /**
     * A boxed Long left null, as the three-argument constructor leaves it, lets SQLite assign the
     * next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long auto_generate_id;

    @SerializedName("pollid")
    @Expose
    private Long pollid;

    @SerializedName("choice_id")
    @Expose
    private Long choice_id;

    @SerializedName("user_id")
    @Expose
    private String user_id;

    public PollVote() {
    }

    @Ignore
    public PollVote(Long pollid, Long choice_id, String user_id) {
        this.pollid = pollid;
        this.choice_id = choice_id;
        this.user_id = user_id;
    }

    public Long getAuto_generate_id() {
        return auto_generate_id;
    }

    public void setAuto_generate_id(Long auto_generate_id) {
        this.auto_generate_id = auto_generate_id;
    }

    public Long getPollid() {
        return pollid;
    }

    public void setPollid(Long pollid) {
        this.pollid = pollid;
    }

    public Long getChoice_id() {
        return choice_id;
    }

    public void setChoice_id(Long choice_id) {
        this.choice_id = choice_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
