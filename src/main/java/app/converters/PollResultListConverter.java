package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult;

/**
 * Room converter storing List<PollResult> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class PollResultListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<PollResult> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new PollResultListToken().getType());
    }

    @TypeConverter
    public static List<PollResult> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new PollResultListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds PollResult elements.
     */
    static final class PollResultListToken extends TypeToken<List<PollResult>>
    {
    }
}
