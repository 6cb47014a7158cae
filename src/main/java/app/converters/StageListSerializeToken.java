/*
 * Subclasses TypeToken so getType returns List<Stage> for writing stages to JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Stage;

class StageListSerializeToken extends TypeToken<List<Stage>>
{
}
