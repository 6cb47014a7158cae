/*
 * Subclasses TypeToken so getType returns List<Size> for reading sizes back from JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Size;

class SizeListDeserializeToken extends TypeToken<List<Size>>
{
}
