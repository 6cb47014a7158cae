/*
 * Subclasses TypeToken so getType returns JsonObject for parsing JSON text into a tree.
 */
package app.converters;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

class JsonObjectDeserializeToken extends TypeToken<JsonObject>
{
}
