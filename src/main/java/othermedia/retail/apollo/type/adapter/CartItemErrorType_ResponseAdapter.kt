/*
 * Converts CartItemErrorType values to and from their raw JSON strings: reading passes the string
 * to safeValueOf, and writing emits rawValue.
 */
package othermedia.retail.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.type.CartItemErrorType

object CartItemErrorType_ResponseAdapter : Adapter<CartItemErrorType> {
    /**
     * If nextString returns null, the !! throws a NullPointerException before safeValueOf is
     * reached.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartItemErrorType = CartItemErrorType.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartItemErrorType) {
        writer.value(value.rawValue)
    }
}
