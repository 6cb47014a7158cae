/*
 * Serializes FilterEqualTypeInput into request variables, emitting only the fields the caller set,
 * and reading it from JSON always throws. Each field is an Optional, so an Absent field produces
 * no key at all.
 */
package othermedia.retail.apollo.type.adapter

import androidx.browser.browseractions.a_2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.type.FilterEqualTypeInput
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object FilterEqualTypeInput_InputAdapter : Adapter<FilterEqualTypeInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterEqualTypeInput =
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
            value: FilterEqualTypeInput
    ) {
        // Present(null) still writes "eq": null, which differs from an Absent eq that leaves the
        // key out entirely.
        if (value.eq is Optional.Present) {
            writer.name("eq")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.eq)
        }

        if (value.`in` is Optional.Present) {
            writer.name("in")
            // The list itself may be null and may hold null strings; for example,
            // Present(listOf("a", null)) writes "in": ["a", null]. The name in is backquoted
            // because it is a Kotlin keyword.
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.`in`)
        }
    }
}
