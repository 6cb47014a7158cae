/*
 * Stores a Sponsor list as JSON text in a Room column and rebuilds it on read, with null mapped to
 * null both ways. Each call builds a fresh Gson instance.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;

public final class SponsorListConverter implements Serializable
{

    @TypeConverter
    public static String sponsorsToJson(List<Sponsor> statAttachment)
    {
        if (statAttachment == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new SponsorListSerializeToken().getType();
        return gson.toJson(statAttachment, type);
    }

    @TypeConverter
    public static List<Sponsor> jsonToSponsors(String id)
    {
        if (id == null)
        {
            return null;
        }
        Gson gson = new Gson();
        // The captured List<Sponsor> type tells Gson to build Sponsor objects for each element.
        // Malformed JSON makes fromJson throw.
        Type type = new SponsorListDeserializeToken().getType();
        return gson.fromJson(id, type);
    }

}
