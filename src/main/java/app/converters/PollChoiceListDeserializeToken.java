/*
 * Subclasses TypeToken so getType returns List<FieldCcPollsChoice> for reading poll choices back
 * from JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice;

class PollChoiceListDeserializeToken extends TypeToken<List<FieldCcPollsChoice>>
{
}
