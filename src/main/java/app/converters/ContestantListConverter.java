package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcSelectedFixtureContestant;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant;

/**
 * Room converter storing contestant lists as JSON text and parsing them back; NULL stays null both
 * ways. It serves two element types: the match contestants (serializeList/deserializeList) and
 * the nested contestants of a selected fixture. The methods are static, so calls through an
 * instance work as well.
 */
public final class ContestantListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<Contestant> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new ContestantListToken().getType());
    }

    @TypeConverter
    public static List<Contestant> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new ContestantListToken().getType());
    }

    @TypeConverter
    public static String selectedContestantsToJson(List<FieldCcSelectedFixtureContestant> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new SelectedContestantListToken().getType());
    }

    @TypeConverter
    public static List<FieldCcSelectedFixtureContestant> jsonToSelectedContestants(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new SelectedContestantListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds Contestant elements.
     */
    static final class ContestantListToken extends TypeToken<List<Contestant>>
    {
    }

    /**
     * Keeps the full list type at runtime, so Gson builds FieldCcSelectedFixtureContestant
     * elements.
     */
    static final class SelectedContestantListToken extends TypeToken<List<FieldCcSelectedFixtureContestant>>
    {
    }
}
