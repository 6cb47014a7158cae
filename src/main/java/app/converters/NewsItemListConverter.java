/*
 * Stores a list of news Item objects as JSON text in a Room column and rebuilds it on read, with
 * null kept as null both ways. Each call uses a new Gson instance.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;

public final class NewsItemListConverter implements Serializable
{

    @TypeConverter
    public static String newsItemsToJson(List<Item> statAttachment)
    {
        if (statAttachment == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new NewsItemListSerializeToken().getType();
        return gson.toJson(statAttachment, type);
    }

    @TypeConverter
    public static List<Item> jsonToNewsItems(String id)
    {
        if (id == null)
        {
            return null;
        }
        Gson gson = new Gson();
        // The captured List<Item> type tells Gson to build Item objects for each element of the
        // array.
        Type type = new NewsItemListDeserializeToken().getType();
        return gson.fromJson(id, type);
    }

}
