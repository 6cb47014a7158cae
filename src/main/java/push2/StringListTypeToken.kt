/*
 * Captures the ArrayList<String> generic type so Gson can parse stored tag lists.
 */
package push2

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<ArrayList<String>>()
