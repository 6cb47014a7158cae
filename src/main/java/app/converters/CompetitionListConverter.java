package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.tournaments.Competition;

/**
 * Room converter storing List<Competition> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class CompetitionListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<Competition> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new CompetitionListToken().getType());
    }

    @TypeConverter
    public static List<Competition> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new CompetitionListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds Competition elements.
     */
    static final class CompetitionListToken extends TypeToken<List<Competition>>
    {
    }
}
