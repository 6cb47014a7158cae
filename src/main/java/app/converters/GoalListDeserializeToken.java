/*
 * Subclasses TypeToken so getType returns List<Goal> for reading goals back from JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Goal;

class GoalListDeserializeToken extends TypeToken<List<Goal>>
{
}
