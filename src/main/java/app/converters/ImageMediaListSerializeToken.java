/*
 * Subclasses TypeToken so getType returns List<FieldImageMedia> for writing image media to JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldImageMedia;

class ImageMediaListSerializeToken extends TypeToken<List<FieldImageMedia>>
{
}
