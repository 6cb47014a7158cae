/*
 * Subclasses TypeToken so getType returns List<Item> for writing news items to JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;

class NewsItemListSerializeToken extends TypeToken<List<Item>>
{
}
