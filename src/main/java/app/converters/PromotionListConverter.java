package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.Promotion;

/**
 * Room converter storing List<Promotion> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class PromotionListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<Promotion> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new PromotionListToken().getType());
    }

    @TypeConverter
    public static List<Promotion> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new PromotionListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds Promotion elements.
     */
    static final class PromotionListToken extends TypeToken<List<Promotion>>
    {
    }
}
