/*
 * Stores a Substitute list as JSON text in a Room column and rebuilds it on read, passing null
 * through as null both ways. Each method builds its own Gson, so calls share no state.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Substitute;

public final class SubstituteListConverter implements Serializable
{

    @TypeConverter
    public static String substitutesToJson(List<Substitute> statAttachment)
    {
        if (statAttachment == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new SubstituteListSerializeToken().getType();
        return gson.toJson(statAttachment, type);
    }

    @TypeConverter
    public static List<Substitute> jsonToSubstitutes(String id)
    {
        if (id == null)
        {
            return null;
        }
        Gson gson = new Gson();
        // The full List<Substitute> type lets Gson build a Substitute object for each element.
        // Malformed JSON makes fromJson throw.
        Type type = new SubstituteListDeserializeToken().getType();
        return gson.fromJson(id, type);
    }

}
