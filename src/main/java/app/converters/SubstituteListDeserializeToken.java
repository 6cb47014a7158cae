/*
 * Subclasses TypeToken so getType returns List<Substitute> for reading substitutes back from JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Substitute;

class SubstituteListDeserializeToken extends TypeToken<List<Substitute>>
{
}
