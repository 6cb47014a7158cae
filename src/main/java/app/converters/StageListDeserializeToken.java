/*
 * Subclasses TypeToken so getType returns List<Stage> for reading stages back from JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Stage;

class StageListDeserializeToken extends TypeToken<List<Stage>>
{
}
