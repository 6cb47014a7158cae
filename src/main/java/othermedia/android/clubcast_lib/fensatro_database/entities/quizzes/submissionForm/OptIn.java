/*
 * Holds the opt-in's title text, which Gson maps to the JSON key "title"; SubmissionForm embeds
 * it, so Room stores it as optIn_title.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptIn {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
