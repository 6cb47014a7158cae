package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.OurTeam;

/**
 * Room converter storing List<OurTeam> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class OurTeamListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<OurTeam> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new OurTeamListToken().getType());
    }

    @TypeConverter
    public static List<OurTeam> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new OurTeamListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds OurTeam elements.
     */
    static final class OurTeamListToken extends TypeToken<List<OurTeam>>
    {
    }
}
