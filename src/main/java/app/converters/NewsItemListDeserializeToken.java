/*
 * Subclasses TypeToken so getType returns List<Item> for reading news items back from JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;

class NewsItemListDeserializeToken extends TypeToken<List<Item>>
{
}
