/*
 * Turns a Goal list into a JSON string and back for Room storage, mapping null to null both ways.
 * Each method builds its own Gson, so no state is shared between calls.
 */
package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Goal;

public final class GoalListConverter implements Serializable
{

    @TypeConverter
    public static String goalsToJson(List<Goal> statAttachment)
    {
        if (statAttachment == null)
        {
            return null;
        }
        Gson gson = new Gson();
        Type type = new GoalListSerializeToken().getType();
        return gson.toJson(statAttachment, type);
    }

    @TypeConverter
    public static List<Goal> jsonToGoals(String id)
    {
        if (id == null)
        {
            return null;
        }
        Gson gson = new Gson();
        // Without the full List<Goal> type, Gson could not know which class to build for each
        // element.
        Type type = new GoalListDeserializeToken().getType();
        return gson.fromJson(id, type);
    }

}
