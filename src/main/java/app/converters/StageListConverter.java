/*
 * Converts a Stage list to a JSON string for a Room column and back, passing null through as null
 * both ways. Each method uses its own Gson instance, so calls share nothing.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Stage;

public final class StageListConverter implements Serializable
{

    @TypeConverter
    public static String stagesToJson(List<Stage> statAttachment)
    {
        if (statAttachment == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new StageListSerializeToken().getType();
        return gson.toJson(statAttachment, type);
    }

    @TypeConverter
    public static List<Stage> jsonToStages(String id)
    {
        if (id == null)
        {
            return null;
        }
        Gson gson = new Gson();
        // The full List<Stage> type lets Gson build a Stage object for each element.
        Type type = new StageListDeserializeToken().getType();
        return gson.fromJson(id, type);
    }

}
