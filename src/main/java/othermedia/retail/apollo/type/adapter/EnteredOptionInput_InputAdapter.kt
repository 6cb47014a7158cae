/*
 * Writes EnteredOptionInput into GraphQL request variables, and reading this type back from JSON
 * is rejected. Only field names and values are written here, so the enclosing JSON object must be
 * opened and closed by the caller.
 */
package othermedia.retail.apollo.type.adapter

import androidx.browser.browseractions.a_2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.type.EnteredOptionInput

object EnteredOptionInput_InputAdapter : Adapter<EnteredOptionInput> {
    /**
     * Every call throws with the message "Input type used in output position", so no response is
     * ever parsed into this type through this adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnteredOptionInput =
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
        value: EnteredOptionInput
    ) {
        // Both keys are written unconditionally through the non-null StringAdapter, so uid and
        // value always appear in the output.
        writer.name("uid")
        StringAdapter.toJson(writer, customScalarAdapters, value.uid)

        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
