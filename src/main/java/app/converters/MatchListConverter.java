package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

/**
 * Room converter storing List<Match> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class MatchListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<Match> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new MatchListToken().getType());
    }

    @TypeConverter
    public static List<Match> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new MatchListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds Match elements.
     */
    static final class MatchListToken extends TypeToken<List<Match>>
    {
    }
}
