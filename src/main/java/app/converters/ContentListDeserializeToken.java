/*
 * Subclasses TypeToken so getType returns List<FieldContent> for reading content back from JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldContent;

class ContentListDeserializeToken extends TypeToken<List<FieldContent>>
{
}
