/*
 * Subclasses TypeToken so getType returns List<Sponsor> for reading sponsors back from JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;

class SponsorListDeserializeToken extends TypeToken<List<Sponsor>>
{
}
