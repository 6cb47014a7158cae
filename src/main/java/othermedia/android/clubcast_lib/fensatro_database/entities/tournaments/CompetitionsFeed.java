/*
 * Stores a competitions feed as one Room row keyed by its id, filled by Gson from the id,
 * lastUpdated and competition keys, with the list column passed through CompetitionListConverter.
 * hashCode mixes the id with a hash of every competition in list order.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.tournaments;

import app.converters.CompetitionListConverter;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import hashing.HashBuilder;

@Entity
@SuppressWarnings("unused")
public class CompetitionsFeed {

    /**
     * Room needs a non-null primary key, so an id must be set before the row is inserted.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("lastUpdated")
    @Expose
    private String lastUpdated;
    @TypeConverters(CompetitionListConverter.class)
    @SerializedName("competition")
    @Expose
    private List<Competition> competition = null;

    public List<Competition> getCompetition() {
        return competition;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    @Override
    public int hashCode() {
        HashBuilder builder = new HashBuilder();
        builder.append(1);
        if (id != null) {
            builder.append(id.hashCode());
        }
        // Each Competition contributes its own hashCode, so its name, code and calendars reach
        // this value while lastUpdated does not.
        if (competition != null) {
            int hashcode = 1;
            for (Competition ob : competition) {
                hashcode = 31 * hashcode + ob.hashCode();
            }
            builder.append(hashcode);
        }
        return builder.value;
    }

    public void setCompetition(List<Competition> competition) {
        this.competition = competition;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

}
