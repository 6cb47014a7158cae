/*
 * Converts a LineUp list to a JSON string for a Room column and back again, mapping null to null
 * both ways. Each call creates its own Gson instance, so calls share nothing.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp;

public final class LineUpListConverter implements Serializable
{

    @TypeConverter
    public static String lineUpsToJson(List<LineUp> statAttachment)
    {
        if (statAttachment == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new LineUpListSerializeToken().getType();
        return gson.toJson(statAttachment, type);
    }

    @TypeConverter
    public static List<LineUp> jsonToLineUps(String id)
    {
        if (id == null)
        {
            return null;
        }
        Gson gson = new Gson();
        // The full List<LineUp> type lets Gson build LineUp objects for each element of the stored
        // array.
        Type type = new LineUpListDeserializeToken().getType();
        return gson.fromJson(id, type);
    }

}
