/*
 * One per-choice entry in a poll's result lists. The id and votes come from JSON, while percentage
 * and user_choice_id carry no Gson annotations.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.poll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollResult {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("votes")
    @Expose
    private Integer votes;

    private Integer percentage;

    private Long user_choice_id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getVotes() {
        return votes;
    }

    public void setVotes(Integer votes) {
        this.votes = votes;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    public Long getUser_choice_id() {
        return user_choice_id;
    }

    public void setUser_choice_id(Long user_choice_id) {
        this.user_choice_id = user_choice_id;
    }
}
