package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcTournamentCalendar;

/**
 * Room converter storing List<FieldCcTournamentCalendar> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class TournamentCalendarListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<FieldCcTournamentCalendar> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new TournamentCalendarListToken().getType());
    }

    @TypeConverter
    public static List<FieldCcTournamentCalendar> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new TournamentCalendarListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds FieldCcTournamentCalendar elements.
     */
    static final class TournamentCalendarListToken extends TypeToken<List<FieldCcTournamentCalendar>>
    {
    }
}
