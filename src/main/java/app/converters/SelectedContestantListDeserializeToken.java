/*
 * Subclasses TypeToken so getType returns List<FieldCcSelectedFixtureContestant> for reading
 * selected contestants back from JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcSelectedFixtureContestant;

class SelectedContestantListDeserializeToken extends TypeToken<List<FieldCcSelectedFixtureContestant>>
{
}
