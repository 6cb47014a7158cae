package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * Room converter storing List<JsonObject> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class CardListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<JsonObject> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new CardListToken().getType());
    }

    @TypeConverter
    public static List<JsonObject> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new CardListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds JsonObject elements.
     */
    static final class CardListToken extends TypeToken<List<JsonObject>>
    {
    }
}
