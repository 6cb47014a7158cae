/*
 * Subclasses TypeToken so getType returns List<Substitute> for writing substitutes to JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Substitute;

class SubstituteListSerializeToken extends TypeToken<List<Substitute>>
{
}
