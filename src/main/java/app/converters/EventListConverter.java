package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.events.Event;

/**
 * Room converter storing List<Event> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class EventListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<Event> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new EventListToken().getType());
    }

    @TypeConverter
    public static List<Event> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new EventListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds Event elements.
     */
    static final class EventListToken extends TypeToken<List<Event>>
    {
    }
}
