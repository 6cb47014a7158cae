/*
 * Gson model of a quiz: its title and hero, its list of questions, an optional sponsor, and the
 * texts and form objects for the submission step. It has no Room annotations, so it is not a
 * table. Objects come either from the ten-argument constructor or from Gson. With no no-argument
 * constructor present, Gson fills the fields without running that constructor, so anything the
 * constructor did would not happen for parsed quizzes.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.quizzes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcQuestion;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldHero;
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm.FieldCcSubmissionForm;
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm.SubmissionForm;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;

/**
 * A quiz built from a timeline content reference, kept by quiz id.
 */
public class Quiz_entity {

    @SerializedName("quiz_id")
    @Expose
    private String quiz_id;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Same FieldHero type that NewsFeed uses for an article's hero.
     */
    @SerializedName("field_hero")
    @Expose
    private FieldHero field_hero;

    /**
     * Holds FieldCcQuestion objects from the event_timeline package; the getter returns this list
     * itself, so edits through it change the quiz.
     */
    @SerializedName("field_cc_questions")
    @Expose
    private List<FieldCcQuestion> field_cc_questions;

    /**
     * Null when the JSON has no sponsor key for the quiz.
     */
    @SerializedName("field_cc_quiz_sponsor")
    @Expose
    private Sponsor field_cc_quiz_sponsor;

    /**
     * Together with the form, title and subtext fields below, it describes the submission step: a
     * call-to-action string, a FieldCcSubmissionForm, a title and a subtext.
     */
    @SerializedName("field_cc_submission_cta")
    @Expose
    private String field_cc_submission_cta;

    @SerializedName("field_cc_submission_form")
    @Expose
    private FieldCcSubmissionForm field_cc_submission_form;

    @SerializedName("field_cc_submission_title")
    @Expose
    private String field_cc_submission_title;

    @SerializedName("field_cc_submission_subtext")
    @Expose
    private String field_cc_submission_subtext;

    /**
     * A separate form object of type SubmissionForm under its own key. It is not derived from
     * field_cc_submission_form, and either can be null on its own.
     */
    @SerializedName("submission_form")
    @Expose
    private SubmissionForm submission_form;

    /**
     * Assigns all ten fields in parameter order, with no null checks and no copying, so the passed
     * question list is shared with the caller. The five String parameters can be swapped without a
     * compile error, so callers must keep to this order.
     */
    public Quiz_entity(String quiz_id, String title, FieldHero field_hero, List<FieldCcQuestion> field_cc_questions, Sponsor field_cc_quiz_sponsor, String field_cc_submission_cta, FieldCcSubmissionForm field_cc_submission_form, String field_cc_submission_title, String field_cc_submission_subtext, SubmissionForm submission_form) {
        this.quiz_id = quiz_id;
        this.title = title;
        this.field_hero = field_hero;
        this.field_cc_questions = field_cc_questions;
        this.field_cc_quiz_sponsor = field_cc_quiz_sponsor;
        this.field_cc_submission_cta = field_cc_submission_cta;
        this.field_cc_submission_form = field_cc_submission_form;
        this.field_cc_submission_title = field_cc_submission_title;
        this.field_cc_submission_subtext = field_cc_submission_subtext;
        this.submission_form = submission_form;
    }

    public String getQuiz_id() {
        return quiz_id;
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FieldHero getField_hero() {
        return field_hero;
    }

    public void setField_hero(FieldHero field_hero) {
        this.field_hero = field_hero;
    }

    public List<FieldCcQuestion> getField_cc_questions() {
        return field_cc_questions;
    }

    public void setField_cc_questions(List<FieldCcQuestion> field_cc_questions) {
        this.field_cc_questions = field_cc_questions;
    }

    public Sponsor getField_cc_quiz_sponsor() {
        return field_cc_quiz_sponsor;
    }

    public void setField_cc_quiz_sponsor(Sponsor field_cc_quiz_sponsor) {
        this.field_cc_quiz_sponsor = field_cc_quiz_sponsor;
    }

    public String getField_cc_submission_cta() {
        return field_cc_submission_cta;
    }

    public void setField_cc_submission_cta(String field_cc_submission_cta) {
        this.field_cc_submission_cta = field_cc_submission_cta;
    }

    public FieldCcSubmissionForm getField_cc_submission_form() {
        return field_cc_submission_form;
    }

    public void setField_cc_submission_form(FieldCcSubmissionForm field_cc_submission_form) {
        this.field_cc_submission_form = field_cc_submission_form;
    }

    public String getField_cc_submission_title() {
        return field_cc_submission_title;
    }

    public void setField_cc_submission_title(String field_cc_submission_title) {
        this.field_cc_submission_title = field_cc_submission_title;
    }

    public String getField_cc_submission_subtext() {
        return field_cc_submission_subtext;
    }

    public void setField_cc_submission_subtext(String field_cc_submission_subtext) {
        this.field_cc_submission_subtext = field_cc_submission_subtext;
    }

    public SubmissionForm getSubmission_form() {
        return submission_form;
    }

    public void setSubmission_form(SubmissionForm submission_form) {
        this.submission_form = submission_form;
    }
}
