/*
 * Subclasses TypeToken so getType returns List<FieldCcPollsChoice> for writing poll choices to
 * JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice;

class PollChoiceListSerializeToken extends TypeToken<List<FieldCcPollsChoice>>
{
}
