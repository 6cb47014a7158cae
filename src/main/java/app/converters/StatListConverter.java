/*
 * Stores a Stat list as JSON text in a Room column and rebuilds it on read, with null kept as null
 * both ways. Each call creates a fresh Gson instance.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Stat;

public final class StatListConverter implements Serializable
{

    @TypeConverter
    public static String statsToJson(List<Stat> statAttachment)
    {
        if (statAttachment == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new StatListSerializeToken().getType();
        return gson.toJson(statAttachment, type);
    }

    @TypeConverter
    public static List<Stat> jsonToStats(String id)
    {
        if (id == null)
        {
            return null;
        }
        Gson gson = new Gson();
        // The captured List<Stat> type tells Gson to build a Stat object for each element.
        // Malformed JSON makes fromJson throw.
        Type type = new StatListDeserializeToken().getType();
        return gson.fromJson(id, type);
    }

}
