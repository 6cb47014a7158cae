/*
 * Serializes the FilterRangeTypeInput bounds into request variables, writing each of from and to
 * only when it is Present, and reading it from JSON always throws.
 */
package othermedia.retail.apollo.type.adapter

import androidx.browser.browseractions.a_2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.type.FilterRangeTypeInput
import com.apollographql.apollo3.api.present

object FilterRangeTypeInput_InputAdapter : Adapter<FilterRangeTypeInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterRangeTypeInput =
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
            value: FilterRangeTypeInput
    ) {
        // The two bounds are checked independently, so a one-sided range works: from =
        // Present("10") with to Absent writes only "from": "10".
        if (value.from is Optional.Present) {
            writer.name("from")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.from)
        }

        // Both bounds are sent as strings, and Present(null) writes "to": null rather than leaving
        // the key out.
        if (value.to is Optional.Present) {
            writer.name("to")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.to)
        }
    }
}
