/*
 * Room entity keyed by id that keeps the sports list as Gson parses it. SportListConverter packs
 * the whole list into one column of that row, so the sports live in the feed's row rather than in
 * a table of their own.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.SportListConverter;

@Entity
public class AllowedContentFeed {

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    private String id;

    @TypeConverters(SportListConverter.class)
    @SerializedName("sport")
    @Expose
    private List<Sport> sport;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Sport> getSport() {
        return sport;
    }

    public void setSport(List<Sport> sport) {
        this.sport = sport;
    }
}
