package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcFeedItem;

/**
 * Room converter storing List<FieldCcFeedItem> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class FeedItemListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<FieldCcFeedItem> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new FeedItemListToken().getType());
    }

    @TypeConverter
    public static List<FieldCcFeedItem> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new FeedItemListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds FieldCcFeedItem elements.
     */
    static final class FeedItemListToken extends TypeToken<List<FieldCcFeedItem>>
    {
    }
}
