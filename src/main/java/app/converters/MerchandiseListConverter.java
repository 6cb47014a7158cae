package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.Merchandise;

/**
 * Room converter storing List<Merchandise> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class MerchandiseListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<Merchandise> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new MerchandiseListToken().getType());
    }

    @TypeConverter
    public static List<Merchandise> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new MerchandiseListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds Merchandise elements.
     */
    static final class MerchandiseListToken extends TypeToken<List<Merchandise>>
    {
    }
}
