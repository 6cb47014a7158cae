/*
 * Holds one news article as Gson parses it and as Room stores it, one row per id. Room flattens
 * each nested object (path, hero, image, category) into extra columns of the same row.
 * ContentListConverter packs the content blocks into one column. isaVideo looks through the
 * embedded hero to tell video articles from the others, and boxed fields such as nid and created
 * are null when the JSON omits them.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.ContentListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;

@Entity
public class NewsFeed {

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("nid")
    @Expose
    private Long nid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("created")
    @Expose
    private Long created;

    @Embedded(prefix = "path_")
    @SerializedName("path")
    @Expose
    private Path path;

    @Embedded(prefix = "fieldHero_")
    @SerializedName("field_hero")
    @Expose
    private FieldHero fieldHero;

    @Embedded(prefix = "fieldImage_")
    @SerializedName("field_image")
    @Expose
    private FieldImage fieldImage;

    @Embedded(prefix = "fieldCategory_")
    @SerializedName("field_category")
    @Expose
    private FieldCategory fieldCategory;

    @TypeConverters(ContentListConverter.class)
    @SerializedName("field_content")
    @Expose
    private List<FieldContent> fieldContent;

    /**
     * True when the hero holds a video.
     */
    public boolean isaVideo() {
        // Each link of the chain is checked before the next call, so a missing hero, hero media or
        // video entity yields false rather than a NullPointerException. For example, a hero with
        // media but no video entity gives false.
        return fieldHero != null && fieldHero.getFieldHeroMedia() != null
                && fieldHero.getFieldHeroMedia().getFieldMediaCcVideoEntity() != null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getNid() {
        return nid;
    }

    public void setNid(Long nid) {
        this.nid = nid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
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

    public FieldCategory getFieldCategory() {
        return fieldCategory;
    }

    public void setFieldCategory(FieldCategory fieldCategory) {
        this.fieldCategory = fieldCategory;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this article.
     */
    public List<FieldContent> getFieldContent() {
        return fieldContent;
    }

    public void setFieldContent(List<FieldContent> fieldContent) {
        this.fieldContent = fieldContent;
    }
}
