/*
 * Converts a list of strings to a JSON array string for a Room column and back, with null mapped
 * to null both ways. Each call uses its own Gson instance.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public final class StringListConverter implements Serializable
{

    @TypeConverter
    public static String stringsToJson(List<String> strings)
    {
        if (strings == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new StringListSerializeToken().getType();
        // For example, a list holding a and b is written as ["a","b"].
        return gson.toJson(strings, type);
    }

    @TypeConverter
    public static List<String> jsonToStrings(String string)
    {
        if (string == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new StringListDeserializeToken().getType();
        return gson.fromJson(string, type);
    }

}
