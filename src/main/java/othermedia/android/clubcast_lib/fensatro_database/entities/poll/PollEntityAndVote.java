/*
 * Gson container that bundles one PollEntity with a list of PollVote rows and a single PollVote.
 * It has no Room annotations, so it is not a table, and any of its fields may be null when the
 * JSON omits it. The list getter returns the stored list itself.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.poll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollEntityAndVote {

    @SerializedName("pollEntity")
    @Expose
    private PollEntity pollEntity;

    @SerializedName("pollVoteList")
    @Expose
    private List<PollVote> pollVoteList;

    @SerializedName("pollVote")
    @Expose
    private PollVote pollVote;

    public PollEntity getPollEntity() {
        return pollEntity;
    }

    public void setPollEntity(PollEntity pollEntity) {
        this.pollEntity = pollEntity;
    }

    public List<PollVote> getPollVoteList() {
        return pollVoteList;
    }

    public void setPollVoteList(List<PollVote> pollVoteList) {
        this.pollVoteList = pollVoteList;
    }

    public PollVote getPollVote() {
        return pollVote;
    }

    public void setPollVote(PollVote pollVote) {
        this.pollVote = pollVote;
    }
}
