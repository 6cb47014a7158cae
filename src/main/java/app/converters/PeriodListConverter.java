package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Period;

/**
 * Room converter storing List<Period> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class PeriodListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<Period> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new PeriodListToken().getType());
    }

    @TypeConverter
    public static List<Period> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new PeriodListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds Period elements.
     */
    static final class PeriodListToken extends TypeToken<List<Period>>
    {
    }
}
