/*
 * Holds one string that Gson maps to the JSON key "target_id"; it stays null until it is set or
 * parsed.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldCcSubmissionForm {

    @SerializedName("target_id")
    @Expose
    private String targetId;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
