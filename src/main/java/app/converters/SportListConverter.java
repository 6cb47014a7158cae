package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent.Sport;

/**
 * Room converter storing List<Sport> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class SportListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<Sport> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new SportListToken().getType());
    }

    @TypeConverter
    public static List<Sport> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new SportListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds Sport elements.
     */
    static final class SportListToken extends TypeToken<List<Sport>>
    {
    }
}
