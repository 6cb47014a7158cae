/*
 * Subclasses TypeToken so getType returns List<String> for writing strings to JSON.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListSerializeToken extends TypeToken<List<String>>
{
}
