package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;

/**
 * Room converter storing List<Person> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class PersonListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<Person> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new PersonListToken().getType());
    }

    @TypeConverter
    public static List<Person> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new PersonListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds Person elements.
     */
    static final class PersonListToken extends TypeToken<List<Person>>
    {
    }
}
