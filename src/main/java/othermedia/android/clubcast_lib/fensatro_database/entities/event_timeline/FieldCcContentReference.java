/*
 * One content node that serves as both a Gson model and a Room table row keyed by nid. The same
 * class carries summary and hero fields, poll choices and results, quiz questions and a sponsor,
 * and submission form fields. Which of these are filled depends on the JSON, since an absent key
 * leaves its field null. Nested objects are flattened into columns by @Embedded, each with its own
 * prefix, and lists are stored in single columns through type converters. Getters and setters
 * convert nothing, and boxed Long and Boolean values can be null.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.PollChoiceListConverter;
import app.converters.PollResultListConverter;
import app.converters.QuestionListConverter;
import app.converters.StringListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldCategory;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldHero;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult;
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm.FieldCcSubmissionForm;
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm.SubmissionForm;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;

@Entity
public class FieldCcContentReference {

    @PrimaryKey
    @NonNull
    @SerializedName("nid")
    @Expose
    private Long nid;

    /**
     * Kept as text; this class does not branch on it.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * changed and created are raw Long values from the JSON; no unit or conversion is applied
     * here.
     */
    @SerializedName("changed")
    @Expose
    private Long changed;

    @SerializedName("created")
    @Expose
    private Long created;

    /**
     * A boxed Boolean that is null when the key is absent; unboxing it in a condition then throws
     * NullPointerException.
     */
    @SerializedName("promote")
    @Expose
    private Boolean promote;

    /**
     * Flattened into columns named with the prefix, so Path's alias becomes path_alias. If every
     * embedded column is null, Room reads the whole Path back as null.
     */
    @Embedded(prefix = "path_")
    @SerializedName("path")
    @Expose
    private Path path;

    /**
     * The fieldCategory_ prefix keeps FieldCategory's columns apart from those of the other
     * embedded objects, which may share field names.
     */
    @Embedded(prefix = "fieldCategory_")
    @SerializedName("field_category")
    @Expose
    private FieldCategory fieldCategory;

    /**
     * A second title beside title; nothing here falls back from one to the other.
     */
    @SerializedName("field_display_title")
    @Expose
    private String fieldDisplayTitle;

    @SerializedName("field_summary")
    @Expose
    private String fieldSummary;

    /**
     * FieldHero's columns all start with fieldHero_.
     */
    @Embedded(prefix = "fieldHero_")
    @SerializedName("field_hero")
    @Expose
    private FieldHero fieldHero;

    /**
     * This FieldImage and fieldCcQuizThumbnail below have the same type. Without their different
     * prefixes, Room would see the same column names twice and reject the entity.
     */
    @Embedded(prefix = "fieldImage_")
    @SerializedName("field_image")
    @Expose
    private FieldImage fieldImage;

    /**
     * A date value of its own, separate from created and changed.
     */
    @SerializedName("field_news_date")
    @Expose
    private Long fieldNewsDate;

    @SerializedName("field_promote_on_app")
    @Expose
    private Boolean fieldPromoteOnApp;

    @SerializedName("field_show_related_news")
    @Expose
    private Boolean fieldShowRelatedNews;

    /**
     * The targeting result and status stay plain strings, and no values are checked here.
     */
    @SerializedName("field_cc_targeting_result")
    @Expose
    private String fieldCcTargetingResult;

    @SerializedName("field_cc_status")
    @Expose
    private String fieldCcStatus;

    /**
     * A boxed Long that is null when the key is absent, so any arithmetic on it must check for
     * null first.
     */
    @SerializedName("field_cc_polls_expire_time")
    @Expose
    private Long fieldCcPollsExpireTime;

    /**
     * PollChoiceListConverter stores the list in a single column, turning it into one value and
     * back. The other lists below work the same way, each with its own converter.
     */
    @TypeConverters(PollChoiceListConverter.class)
    @SerializedName("field_cc_polls_choices")
    @Expose
    private List<FieldCcPollsChoice> fieldCcPollsChoices;

    /**
     * Its key is the camelCase pollResults, unlike the field_ keys around it.
     */
    @TypeConverters(PollResultListConverter.class)
    @SerializedName("pollResults")
    @Expose
    private List<PollResult> pollResults;

    /**
     * The field name and the JSON key are both fixture_id_List, and the getter and setter follow
     * that spelling. The strings go through StringListConverter, as in ClubCastProfileFeed.
     */
    @TypeConverters(StringListConverter.class)
    @SerializedName("fixture_id_List")
    @Expose
    private List<String> fixture_id_List;

    /**
     * FieldCcQuestion comes from this package, since it is not imported; QuestionListConverter
     * stores the whole list in one column.
     */
    @TypeConverters(QuestionListConverter.class)
    @SerializedName("field_cc_questions")
    @Expose
    private List<FieldCcQuestion> fieldCcQuestions;

    /**
     * Sponsor's columns take the prefix fieldCcQuizSponsor_.
     */
    @Embedded(prefix = "fieldCcQuizSponsor_")
    @SerializedName("field_cc_quiz_sponsor")
    @Expose
    private Sponsor fieldCcQuizSponsor;

    @Embedded(prefix = "fieldCcQuizThumbnail_")
    @SerializedName("field_cc_quiz_thumbnail")
    @Expose
    private FieldImage fieldCcQuizThumbnail;

    /**
     * Three plain strings for the submission text, each null when absent.
     */
    @SerializedName("field_cc_submission_cta")
    @Expose
    private String fieldCcSubmissionCta;

    @SerializedName("field_cc_submission_title")
    @Expose
    private String fieldCcSubmissionTitle;

    @SerializedName("field_cc_submission_subtext")
    @Expose
    private String fieldCcSubmissionSubtext;

    /**
     * Two form objects arrive under different keys, field_cc_submission_form and submissionForm.
     * Each is embedded with its own prefix and is filled independently of the other.
     */
    @Embedded(prefix = "fieldCcSubmissionForm_")
    @SerializedName("field_cc_submission_form")
    @Expose
    private FieldCcSubmissionForm fieldCcSubmissionForm;

    @Embedded(prefix = "submissionForm_")
    @SerializedName("submissionForm")
    @Expose
    private SubmissionForm submissionForm;

    public Long getNid() {
        return nid;
    }

    public void setNid(Long nid) {
        this.nid = nid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getChanged() {
        return changed;
    }

    public void setChanged(Long changed) {
        this.changed = changed;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    /**
     * Returns the boxed value as stored, which may be null; the same holds for
     * getFieldPromoteOnApp and getFieldShowRelatedNews.
     */
    public Boolean getPromote() {
        return promote;
    }

    public void setPromote(Boolean promote) {
        this.promote = promote;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public FieldCategory getFieldCategory() {
        return fieldCategory;
    }

    public void setFieldCategory(FieldCategory fieldCategory) {
        this.fieldCategory = fieldCategory;
    }

    public String getFieldDisplayTitle() {
        return fieldDisplayTitle;
    }

    public void setFieldDisplayTitle(String fieldDisplayTitle) {
        this.fieldDisplayTitle = fieldDisplayTitle;
    }

    public String getFieldSummary() {
        return fieldSummary;
    }

    public void setFieldSummary(String fieldSummary) {
        this.fieldSummary = fieldSummary;
    }

    public FieldHero getFieldHero() {
        return fieldHero;
    }

    public void setFieldHero(FieldHero fieldHero) {
        this.fieldHero = fieldHero;
    }

    public FieldImage getFieldImage() {
        return fieldImage;
    }

    public void setFieldImage(FieldImage fieldImage) {
        this.fieldImage = fieldImage;
    }

    public Long getFieldNewsDate() {
        return fieldNewsDate;
    }

    public void setFieldNewsDate(Long fieldNewsDate) {
        this.fieldNewsDate = fieldNewsDate;
    }

    public Boolean getFieldPromoteOnApp() {
        return fieldPromoteOnApp;
    }

    public void setFieldPromoteOnApp(Boolean fieldPromoteOnApp) {
        this.fieldPromoteOnApp = fieldPromoteOnApp;
    }

    public Boolean getFieldShowRelatedNews() {
        return fieldShowRelatedNews;
    }

    public void setFieldShowRelatedNews(Boolean fieldShowRelatedNews) {
        this.fieldShowRelatedNews = fieldShowRelatedNews;
    }

    public String getFieldCcTargetingResult() {
        return fieldCcTargetingResult;
    }

    public void setFieldCcTargetingResult(String fieldCcTargetingResult) {
        this.fieldCcTargetingResult = fieldCcTargetingResult;
    }

    public String getFieldCcStatus() {
        return fieldCcStatus;
    }

    public void setFieldCcStatus(String fieldCcStatus) {
        this.fieldCcStatus = fieldCcStatus;
    }

    /**
     * Returns null when no expiry was read.
     */
    public Long getFieldCcPollsExpireTime() {
        return fieldCcPollsExpireTime;
    }

    public void setFieldCcPollsExpireTime(Long fieldCcPollsExpireTime) {
        this.fieldCcPollsExpireTime = fieldCcPollsExpireTime;
    }

    /**
     * Returns the list object held in the field itself, or null when the key was absent.
     */
    public List<FieldCcPollsChoice> getFieldCcPollsChoices() {
        return fieldCcPollsChoices;
    }

    public void setFieldCcPollsChoices(List<FieldCcPollsChoice> fieldCcPollsChoices) {
        this.fieldCcPollsChoices = fieldCcPollsChoices;
    }

    public List<PollResult> getPollResults() {
        return pollResults;
    }

    public void setPollResults(List<PollResult> pollResults) {
        this.pollResults = pollResults;
    }

    public List<String> getFixture_id_List() {
        return fixture_id_List;
    }

    public void setFixture_id_List(List<String> fixture_id_List) {
        this.fixture_id_List = fixture_id_List;
    }

    public List<FieldCcQuestion> getFieldCcQuestions() {
        return fieldCcQuestions;
    }

    public void setFieldCcQuestions(List<FieldCcQuestion> fieldCcQuestions) {
        this.fieldCcQuestions = fieldCcQuestions;
    }

    public Sponsor getFieldCcQuizSponsor() {
        return fieldCcQuizSponsor;
    }

    public void setFieldCcQuizSponsor(Sponsor fieldCcQuizSponsor) {
        this.fieldCcQuizSponsor = fieldCcQuizSponsor;
    }

    public String getFieldCcSubmissionCta() {
        return fieldCcSubmissionCta;
    }

    public void setFieldCcSubmissionCta(String fieldCcSubmissionCta) {
        this.fieldCcSubmissionCta = fieldCcSubmissionCta;
    }

    public String getFieldCcSubmissionTitle() {
        return fieldCcSubmissionTitle;
    }

    public void setFieldCcSubmissionTitle(String fieldCcSubmissionTitle) {
        this.fieldCcSubmissionTitle = fieldCcSubmissionTitle;
    }

    public String getFieldCcSubmissionSubtext() {
        return fieldCcSubmissionSubtext;
    }

    public void setFieldCcSubmissionSubtext(String fieldCcSubmissionSubtext) {
        this.fieldCcSubmissionSubtext = fieldCcSubmissionSubtext;
    }

    public FieldCcSubmissionForm getFieldCcSubmissionForm() {
        return fieldCcSubmissionForm;
    }

    public void setFieldCcSubmissionForm(FieldCcSubmissionForm fieldCcSubmissionForm) {
        this.fieldCcSubmissionForm = fieldCcSubmissionForm;
    }

    public SubmissionForm getSubmissionForm() {
        return submissionForm;
    }

    public void setSubmissionForm(SubmissionForm submissionForm) {
        this.submissionForm = submissionForm;
    }

    public FieldImage getFieldCcQuizThumbnail() {
        return fieldCcQuizThumbnail;
    }

    public void setFieldCcQuizThumbnail(FieldImage fieldCcQuizThumbnail) {
        this.fieldCcQuizThumbnail = fieldCcQuizThumbnail;
    }
}
