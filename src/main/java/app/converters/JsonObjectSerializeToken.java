/*
 * Subclasses TypeToken so getType returns JsonObject for writing a tree to JSON.
 */
package app.converters;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

class JsonObjectSerializeToken extends TypeToken<JsonObject>
{
}
