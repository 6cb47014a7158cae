package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * Room converter storing List<Long> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class LongListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<Long> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new LongListToken().getType());
    }

    @TypeConverter
    public static List<Long> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new LongListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds Long elements.
     */
    static final class LongListToken extends TypeToken<List<Long>>
    {
    }
}
