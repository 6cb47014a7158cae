/*
 * Stores a FieldCcSelectedFixtureContestant list as JSON text in a Room column and rebuilds it on
 * read, with null mapped to null both ways. Each call creates a fresh Gson instance, so nothing is
 * shared between calls.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcSelectedFixtureContestant;

public final class SelectedContestantListConverter implements Serializable
{

    @TypeConverter
    public static String contestantsToJson(List<FieldCcSelectedFixtureContestant> statAttachment)
    {
        if (statAttachment == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new SelectedContestantListSerializeToken().getType();
        return gson.toJson(statAttachment, type);
    }

    @TypeConverter
    public static List<FieldCcSelectedFixtureContestant> jsonToContestants(String id)
    {
        if (id == null)
        {
            return null;
        }
        Gson gson = new Gson();
        // The captured generic list type tells Gson which class to build for each element of the
        // stored array.
        Type type = new SelectedContestantListDeserializeToken().getType();
        return gson.fromJson(id, type);
    }

}
