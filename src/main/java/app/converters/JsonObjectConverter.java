/*
 * Lets Room store a Gson JsonObject tree as JSON text and parse it back on read, with null kept as
 * null both ways. Each method uses a new Gson instance.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.lang.reflect.Type;

public final class JsonObjectConverter implements Serializable
{

    @TypeConverter
    public static String objectToJson(JsonObject object)
    {
        if (object == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new JsonObjectSerializeToken().getType();
        // Writes the tree as JSON text, with its keys in the object's own order.
        return gson.toJson(object, type);
    }

    @TypeConverter
    public static JsonObject jsonToObject(String json)
    {
        if (json == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new JsonObjectDeserializeToken().getType();
        return gson.fromJson(json, type);
    }
}
