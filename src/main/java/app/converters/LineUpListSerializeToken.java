/*
 * Subclasses TypeToken so getType returns List<LineUp> for writing line-ups to JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp;

class LineUpListSerializeToken extends TypeToken<List<LineUp>>
{
}
