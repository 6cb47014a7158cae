/*
 * Subclasses TypeToken so getType returns List<Size> for writing sizes to JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Size;

class SizeListSerializeToken extends TypeToken<List<Size>>
{
}
