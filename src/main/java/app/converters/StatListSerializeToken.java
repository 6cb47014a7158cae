/*
 * Subclasses TypeToken so getType returns List<Stat> for writing stats to JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Stat;

class StatListSerializeToken extends TypeToken<List<Stat>>
{
}
