/*
 * Subclasses TypeToken so getType returns List<FieldTag> for reading tags back from JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldTag;

class TagListDeserializeToken extends TypeToken<List<FieldTag>>
{
}
