/*
 * Stores one video section feed as a Room row keyed by its JSON id. The list of sections goes
 * through SectionListConverter into one column. FeedMetaData is flattened into the
 * feedMetaData_id, feedMetaData_name, feedMetaData_title and feedMetaData_target columns.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.SectionListConverter;

@Entity
public class VideoSectionFeed {

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    private String id;

    @TypeConverters(SectionListConverter.class)
    @SerializedName("sections")
    @Expose
    private List<Section> sections;

    /**
     * When all four prefixed columns read back null, Room leaves this field null, so callers must
     * check it.
     */
    @Embedded(prefix = "feedMetaData_")
    @SerializedName("feedMetaData")
    @Expose
    private FeedMetaData feedMetaData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public FeedMetaData getFeedMetaData() {
        return feedMetaData;
    }

    public void setFeedMetaData(FeedMetaData feedMetaData) {
        this.feedMetaData = feedMetaData;
    }
}
