package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;

/**
 * Room converter storing List<FieldCcContentReference> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class EventTimelineAdapter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<FieldCcContentReference> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new EventTimelineToken().getType());
    }

    @TypeConverter
    public static List<FieldCcContentReference> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new EventTimelineToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds FieldCcContentReference elements.
     */
    static final class EventTimelineToken extends TypeToken<List<FieldCcContentReference>>
    {
    }
}
