package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Player;

/**
 * Room converter storing List<Player> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class PlayerListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<Player> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new PlayerListToken().getType());
    }

    @TypeConverter
    public static List<Player> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new PlayerListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds Player elements.
     */
    static final class PlayerListToken extends TypeToken<List<Player>>
    {
    }
}
