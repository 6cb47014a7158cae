/*
 * Gson model of one news article, a Clubcast_Item row in a news list. It holds the title,
 * timestamps, category, hero, image, summary, path and promotion flags read from JSON. isaVideo
 * derives the video flag by walking from the hero to the hero media to the video entity, any of
 * which may be null.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;

public class Item extends Clubcast_Item {

    private String category_id;

    @SerializedName("title")
    @Expose
    private String title;

    // Set from the enclosing feed's style when a season-stats feed is read back.
    @SerializedName("style")
    @Expose
    private String style;

    /**
     * Boxed Long, so a missing "changed" or "created" key leaves null; comparing or unboxing these
     * values without a null check throws NullPointerException.
     */
    @SerializedName("changed")
    @Expose
    private Long changed;

    @SerializedName("created")
    @Expose
    private Long created;

    @SerializedName("field_category")
    @Expose
    private FieldCategory fieldCategory;

    @SerializedName("field_display_title")
    @Expose
    private String fieldDisplayTitle;

    @SerializedName("field_hero")
    @Expose
    private FieldHero fieldHero;

    @SerializedName("field_image")
    @Expose
    private FieldImage fieldImage;

    /**
     * Handled like the boxed timestamps above; the number's unit is whatever the feed sends, since
     * no conversion happens here.
     */
    @SerializedName("field_news_date")
    @Expose
    private Long fieldNewsDate;

    /**
     * Primitive and public, unlike the neighbouring fields. A missing key leaves false rather than
     * null, and because there is no setter, the value is only written directly or by Gson.
     */
    @SerializedName("field_promote_on_app")
    @Expose
    public boolean field_promote_on_app;

    /**
     * Boxed like promote below, so the flag has three possible states: true, false, and null when
     * the key is absent.
     */
    @SerializedName("field_show_related_news")
    @Expose
    private Boolean fieldShowRelatedNews;

    @SerializedName("field_summary")
    @Expose
    private String fieldSummary;

    @SerializedName("path")
    @Expose
    private Path path;

    @SerializedName("promote")
    @Expose
    private Boolean promote;

    @SerializedName("field_cc_targeting_result")
    @Expose
    private String fieldCcTargetingResult;

    /**
     * True when the hero holds a video.
     */
    public boolean isaVideo() {
        // Each link is null-checked before the next call, so an article without a hero, media or
        // video entity returns false instead of throwing. For example, a hero that holds only an
        // image gives false.
        return fieldHero != null && fieldHero.getFieldHeroMedia() != null
                && fieldHero.getFieldHeroMedia().getFieldMediaCcVideoEntity() != null;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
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

    public boolean isField_promote_on_app() {
        return field_promote_on_app;
    }

    public Boolean getFieldShowRelatedNews() {
        return fieldShowRelatedNews;
    }

    public void setFieldShowRelatedNews(Boolean fieldShowRelatedNews) {
        this.fieldShowRelatedNews = fieldShowRelatedNews;
    }

    public String getFieldSummary() {
        return fieldSummary;
    }

    public void setFieldSummary(String fieldSummary) {
        this.fieldSummary = fieldSummary;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public Boolean getPromote() {
        return promote;
    }

    public void setPromote(Boolean promote) {
        this.promote = promote;
    }

    public String getFieldCcTargetingResult() {
        return fieldCcTargetingResult;
    }

    public void setFieldCcTargetingResult(String fieldCcTargetingResult) {
        this.fieldCcTargetingResult = fieldCcTargetingResult;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
