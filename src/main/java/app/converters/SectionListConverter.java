package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.Section;

/**
 * Room converter storing List<Section> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class SectionListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<Section> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new SectionListToken().getType());
    }

    @TypeConverter
    public static List<Section> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new SectionListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds Section elements.
     */
    static final class SectionListToken extends TypeToken<List<Section>>
    {
    }
}
