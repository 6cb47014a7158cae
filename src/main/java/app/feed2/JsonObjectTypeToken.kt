/*
 * Subclassing TypeToken lets Gson capture JsonObject as the type argument.
 */
package app.feed2

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class JsonObjectTypeToken : TypeToken<JsonObject>()
