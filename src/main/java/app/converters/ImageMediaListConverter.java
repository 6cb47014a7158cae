/*
 * Stores a FieldImageMedia list as a JSON string in a Room column and rebuilds it on read, with
 * null kept as null both ways. Each call builds a fresh Gson instance.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldImageMedia;

public final class ImageMediaListConverter implements Serializable
{

    @TypeConverter
    public static String imageMediaToJson(List<FieldImageMedia> imageMediaAttachment)
    {
        if (imageMediaAttachment == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new ImageMediaListSerializeToken().getType();
        return gson.toJson(imageMediaAttachment, type);
    }

    @TypeConverter
    public static List<FieldImageMedia> jsonToImageMedia(String id)
    {
        if (id == null)
        {
            return null;
        }
        Gson gson = new Gson();
        // The captured List<FieldImageMedia> type tells Gson which class to build for each array
        // element. Malformed JSON makes fromJson throw rather than return null.
        Type type = new ImageMediaListDeserializeToken().getType();
        return gson.fromJson(id, type);
    }

}
