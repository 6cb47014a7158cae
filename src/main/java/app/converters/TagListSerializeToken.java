/*
 * Subclasses TypeToken so getType returns List<FieldTag> for writing tags to JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldTag;

class TagListSerializeToken extends TypeToken<List<FieldTag>>
{
}
