/*
 * Converts a FieldCcPollsChoice list to a JSON string for a Room column and back, with null
 * passing through as null both ways. Each method builds its own Gson, so calls share no state.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice;

public final class PollChoiceListConverter implements Serializable
{

    @TypeConverter
    public static String pollChoicesToJson(List<FieldCcPollsChoice> statAttachment)
    {
        if (statAttachment == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new PollChoiceListSerializeToken().getType();
        return gson.toJson(statAttachment, type);
    }

    @TypeConverter
    public static List<FieldCcPollsChoice> jsonToPollChoices(String id)
    {
        if (id == null)
        {
            return null;
        }
        Gson gson = new Gson();
        // The full List<FieldCcPollsChoice> type lets Gson build the right object for each
        // element. Malformed JSON makes fromJson throw.
        Type type = new PollChoiceListDeserializeToken().getType();
        return gson.fromJson(id, type);
    }

}
