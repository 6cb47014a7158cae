/*
 * Serializes FilterMatchTypeInput into request variables, writing match only when it is
 * Optional.Present, and reading it from JSON always throws.
 */
package othermedia.retail.apollo.type.adapter

import androidx.browser.browseractions.a_2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.type.FilterMatchTypeInput
import com.apollographql.apollo3.api.present

object FilterMatchTypeInput_InputAdapter : Adapter<FilterMatchTypeInput> {
    /**
     * Throws unconditionally with "Input type used in output position", so this type can only be
     * written into requests through this adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterMatchTypeInput =
        throw a_2.b(
            reader,
            "reader",
            customScalarAdapters,
            "customScalarAdapters",
            "Input type used in output position"
        )

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FilterMatchTypeInput
    ) {
        // An Absent match produces no key, so an input with nothing set writes no fields at all,
        // while Present(null) writes "match": null.
        if (value.match is Optional.Present) {
            writer.name("match")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.match)
        }
    }
}
