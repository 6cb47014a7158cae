/*
 * Converts CartUserInputErrorType values to and from their raw JSON strings: reading passes the
 * string to safeValueOf, and writing emits rawValue.
 */
package othermedia.retail.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.type.CartUserInputErrorType

object CartUserInputErrorType_ResponseAdapter : Adapter<CartUserInputErrorType> {
    /**
     * If nextString returns null, the !! throws a NullPointerException before safeValueOf is
     * reached.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartUserInputErrorType = CartUserInputErrorType.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartUserInputErrorType) {
        writer.value(value.rawValue)
    }
}
