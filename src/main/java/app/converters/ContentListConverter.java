/*
 * Converts a FieldContent list to JSON text and back for a Room column, with null passing through
 * as null both ways. Each call builds its own Gson instance.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldContent;

public final class ContentListConverter implements Serializable
{

    @TypeConverter
    public static String contentToJson(List<FieldContent> content)
    {
        if (content == null)
        {
            return null;
        }
        Gson gson = new Gson();
        // The token subclass keeps List<FieldContent> as a full generic type, which erasure would
        // otherwise reduce to a bare List.
        Type type = new ContentListSerializeToken().getType();
        return gson.toJson(content, type);
    }

    @TypeConverter
    public static List<FieldContent> jsonToContent(String string)
    {
        if (string == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new ContentListDeserializeToken().getType();
        return gson.fromJson(string, type);
    }
}
