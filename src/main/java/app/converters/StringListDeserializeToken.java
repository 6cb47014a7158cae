/*
 * Subclasses TypeToken so getType returns List<String> for reading strings back from JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListDeserializeToken extends TypeToken<List<String>>
{
}
