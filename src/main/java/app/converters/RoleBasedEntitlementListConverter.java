package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.RoleBasedEntitlement;

/**
 * Room converter storing List<RoleBasedEntitlement> as JSON text and parsing it back; NULL stays null both ways.
 * The methods are static, so calls through an instance work as well.
 */
public final class RoleBasedEntitlementListConverter implements Serializable
{

    @TypeConverter
    public static String serializeList(List<RoleBasedEntitlement> list)
    {
        if (list == null)
        {
            return null;
        }
        return new Gson().toJson(list, new RoleBasedEntitlementListToken().getType());
    }

    @TypeConverter
    public static List<RoleBasedEntitlement> deserializeList(String json)
    {
        if (json == null)
        {
            return null;
        }
        return new Gson().fromJson(json, new RoleBasedEntitlementListToken().getType());
    }

    /**
     * Keeps the full list type at runtime, so Gson builds RoleBasedEntitlement elements.
     */
    static final class RoleBasedEntitlementListToken extends TypeToken<List<RoleBasedEntitlement>>
    {
    }
}
