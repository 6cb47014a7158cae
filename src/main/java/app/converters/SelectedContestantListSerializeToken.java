/*
 * Subclasses TypeToken so getType returns List<FieldCcSelectedFixtureContestant> for writing
 * selected contestants to JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcSelectedFixtureContestant;

class SelectedContestantListSerializeToken extends TypeToken<List<FieldCcSelectedFixtureContestant>>
{
}
