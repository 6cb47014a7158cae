/*
 * Subclasses TypeToken so getType returns List<Stat> for reading stats back from JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Stat;

class StatListDeserializeToken extends TypeToken<List<Stat>>
{
}
