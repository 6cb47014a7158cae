/*
 * Room entity keyed by id that stores a whole list of Person objects in one row.
 * PersonListConverter turns the list into a single column, so players are saved and loaded
 * together with the feed rather than in their own table.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.players;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.converters.PersonListConverter;

@Entity
public class PlayersFeed {

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    private String id;

    @TypeConverters(PersonListConverter.class)
    @SerializedName("person")
    @Expose
    private List<Person> person;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Person> getPerson() {
        return person;
    }

    public void setPerson(List<Person> person) {
        this.person = person;
    }
}
