/*
 * Holds the content of one poll as Gson parses it: its choices, two result lists, status, timing
 * and publishing flags. It is not an entity of its own. PollEntity embeds it with the pollData_
 * prefix, so every field here becomes a column of the PollEntity row. The Room annotations on
 * these fields take effect through that embedding, and each list is packed into one column by its
 * type converter.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.poll;

import androidx.room.Embedded;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.PollChoiceListConverter;
import app.converters.PollResultListConverter;
import app.converters.StringListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;

public class PollData {

    /**
     * Filled from the pollCCResults key and kept apart from pollResults below, although both use
     * the PollResult type and the same converter. The two lists go into separate columns, and
     * nothing here merges them.
     */
    @TypeConverters(PollResultListConverter.class)
    @SerializedName("pollCCResults")
    @Expose
    private List<PollResult> pollCCResults;

    @TypeConverters(PollResultListConverter.class)
    @SerializedName("pollResults")
    @Expose
    private List<PollResult> pollResults;

    /**
     * Boxed Long copied straight from the JSON with no unit conversion; it is null when the key is
     * missing.
     */
    @SerializedName("field_cc_polls_expire_time")
    @Expose
    private Long fieldCcPollsExpireTime;

    @SerializedName("nid")
    @Expose
    private Long nid;

    @SerializedName("field_cc_status")
    @Expose
    private String fieldCcStatus;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    /**
     * Each choice carries its own id and may carry a full Person, so the whole list, player
     * profiles included, is held in the single column PollChoiceListConverter produces.
     */
    @TypeConverters(PollChoiceListConverter.class)
    @SerializedName("field_cc_polls_choices")
    @Expose
    private List<FieldCcPollsChoice> fieldCcPollsChoices;

    /**
     * This and the other Boolean fields are boxed and null when the JSON lacks them. Using one
     * directly in an if statement then throws a NullPointerException.
     */
    @SerializedName("field_appear_in_news_feeds")
    @Expose
    private Boolean fieldAppearInNewsFeeds;

    @SerializedName("vid")
    @Expose
    private Integer vid;

    @SerializedName("langcode")
    @Expose
    private String langcode;

    @SerializedName("promote")
    @Expose
    private Boolean promote;

    /**
     * created, changed and fieldNewsDate are Long values taken from the JSON as they are; none is
     * converted or checked here.
     */
    @SerializedName("created")
    @Expose
    private Long created;

    @SerializedName("defaultLangcode")
    @Expose
    private Boolean defaultLangcode;

    @SerializedName("field_display_title")
    @Expose
    private String fieldDisplayTitle;

    @SerializedName("sticky")
    @Expose
    private Boolean sticky;

    @SerializedName("changed")
    @Expose
    private Long changed;

    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * The JSON key itself is fixture_id_List. StringListConverter stores the fixture ids as one
     * column, and the getter returns the stored list, not a copy.
     */
    @TypeConverters(StringListConverter.class)
    @SerializedName("fixture_id_List")
    @Expose
    private List<String> fixture_id_List;

    @SerializedName("field_news_date")
    @Expose
    private Long fieldNewsDate;

    /**
     * Inside PollEntity this prefix stacks on pollData_, so the Path fields land in columns that
     * start with pollData_path_.
     */
    @Embedded(prefix = "path_")
    @SerializedName("path")
    @Expose
    private Path path;

    public List<PollResult> getPollCCResults() {
        return pollCCResults;
    }

    public void setPollCCResults(List<PollResult> pollCCResults) {
        this.pollCCResults = pollCCResults;
    }

    public List<PollResult> getPollResults() {
        return pollResults;
    }

    public void setPollResults(List<PollResult> pollResults) {
        this.pollResults = pollResults;
    }

    public Long getFieldCcPollsExpireTime() {
        return fieldCcPollsExpireTime;
    }

    public void setFieldCcPollsExpireTime(Long fieldCcPollsExpireTime) {
        this.fieldCcPollsExpireTime = fieldCcPollsExpireTime;
    }

    public Long getNid() {
        return nid;
    }

    public void setNid(Long nid) {
        this.nid = nid;
    }

    public String getFieldCcStatus() {
        return fieldCcStatus;
    }

    public void setFieldCcStatus(String fieldCcStatus) {
        this.fieldCcStatus = fieldCcStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<FieldCcPollsChoice> getFieldCcPollsChoices() {
        return fieldCcPollsChoices;
    }

    public void setFieldCcPollsChoices(List<FieldCcPollsChoice> fieldCcPollsChoices) {
        this.fieldCcPollsChoices = fieldCcPollsChoices;
    }

    public Boolean getFieldAppearInNewsFeeds() {
        return fieldAppearInNewsFeeds;
    }

    public void setFieldAppearInNewsFeeds(Boolean fieldAppearInNewsFeeds) {
        this.fieldAppearInNewsFeeds = fieldAppearInNewsFeeds;
    }

    public Integer getVid() {
        return vid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

    public String getLangcode() {
        return langcode;
    }

    public void setLangcode(String langcode) {
        this.langcode = langcode;
    }

    public Boolean getPromote() {
        return promote;
    }

    public void setPromote(Boolean promote) {
        this.promote = promote;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Boolean getDefaultLangcode() {
        return defaultLangcode;
    }

    public void setDefaultLangcode(Boolean defaultLangcode) {
        this.defaultLangcode = defaultLangcode;
    }

    public String getFieldDisplayTitle() {
        return fieldDisplayTitle;
    }

    public void setFieldDisplayTitle(String fieldDisplayTitle) {
        this.fieldDisplayTitle = fieldDisplayTitle;
    }

    public Boolean getSticky() {
        return sticky;
    }

    public void setSticky(Boolean sticky) {
        this.sticky = sticky;
    }

    public Long getChanged() {
        return changed;
    }

    public void setChanged(Long changed) {
        this.changed = changed;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<String> getFixture_id_List() {
        return fixture_id_List;
    }

    public void setFixture_id_List(List<String> fixture_id_List) {
        this.fixture_id_List = fixture_id_List;
    }

    public Long getFieldNewsDate() {
        return fieldNewsDate;
    }

    public void setFieldNewsDate(Long fieldNewsDate) {
        this.fieldNewsDate = fieldNewsDate;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }
}
