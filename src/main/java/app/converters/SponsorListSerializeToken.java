/*
 * Subclasses TypeToken so getType returns List<Sponsor> for writing sponsors to JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;

class SponsorListSerializeToken extends TypeToken<List<Sponsor>>
{
}
