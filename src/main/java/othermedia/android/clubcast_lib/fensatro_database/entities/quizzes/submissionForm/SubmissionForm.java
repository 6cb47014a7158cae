/*
 * Wraps one OptIn from the JSON key "optIn"; the optIn_ prefix makes Room store its title in an
 * optIn_title column of the table that holds it.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm;

import androidx.room.Embedded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmissionForm {

    @Embedded(prefix = "optIn_")
    @SerializedName("optIn")
    @Expose
    private OptIn optIn;

    public OptIn getOptIn() {
        return optIn;
    }

    public void setOptIn(OptIn optIn) {
        this.optIn = optIn;
    }
}
