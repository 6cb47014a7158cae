/*
 * Converts a Size list to a JSON string for a Room column and back, keeping null as null both
 * ways. Each method builds its own Gson instance, so calls share no state.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Size;

public final class SizeListConverter implements Serializable
{

    @TypeConverter
    public static String sizesToJson(List<Size> statAttachment)
    {
        if (statAttachment == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new SizeListSerializeToken().getType();
        return gson.toJson(statAttachment, type);
    }

    @TypeConverter
    public static List<Size> jsonToSizes(String id)
    {
        if (id == null)
        {
            return null;
        }
        Gson gson = new Gson();
        // The full List<Size> type lets Gson build a Size object for each element.
        Type type = new SizeListDeserializeToken().getType();
        return gson.fromJson(id, type);
    }

}
