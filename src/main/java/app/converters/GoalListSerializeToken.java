/*
 * Subclasses TypeToken so getType returns List<Goal> for writing goals to JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Goal;

class GoalListSerializeToken extends TypeToken<List<Goal>>
{
}
