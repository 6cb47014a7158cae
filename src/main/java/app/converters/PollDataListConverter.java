package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollData;

/**
 * Room converter storing List<PollData> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class PollDataListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<PollData> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new PollDataListToken().getType());
    }

    @TypeConverter
    public static List<PollData> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new PollDataListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds PollData elements.
     */
    static final class PollDataListToken extends TypeToken<List<PollData>>
    {
    }
}
