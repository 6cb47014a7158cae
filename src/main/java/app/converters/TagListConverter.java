/*
 * Converts a FieldTag list to a JSON string for a Room column and back, with null kept as null
 * both ways. Each call creates a fresh Gson instance, so nothing is shared.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldTag;

public final class TagListConverter implements Serializable
{

    @TypeConverter
    public static String tagsToJson(List<FieldTag> statAttachment)
    {
        if (statAttachment == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TagListSerializeToken().getType();
        return gson.toJson(statAttachment, type);
    }

    @TypeConverter
    public static List<FieldTag> jsonToTags(String id)
    {
        if (id == null)
        {
            return null;
        }
        Gson gson = new Gson();
        // The captured List<FieldTag> type tells Gson to build a FieldTag object for each element.
        Type type = new TagListDeserializeToken().getType();
        return gson.fromJson(id, type);
    }

}
