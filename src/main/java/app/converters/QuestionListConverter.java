package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcQuestion;

/**
 * Room converter storing List<FieldCcQuestion> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class QuestionListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<FieldCcQuestion> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new QuestionListToken().getType());
    }

    @TypeConverter
    public static List<FieldCcQuestion> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new QuestionListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds FieldCcQuestion elements.
     */
    static final class QuestionListToken extends TypeToken<List<FieldCcQuestion>>
    {
    }
}
