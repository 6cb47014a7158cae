/*
 * Subclasses TypeToken so getType returns List<LineUp> for reading line-ups back from JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp;

class LineUpListDeserializeToken extends TypeToken<List<LineUp>>
{
}
