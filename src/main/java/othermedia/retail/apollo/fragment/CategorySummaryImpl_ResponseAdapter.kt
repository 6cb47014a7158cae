/*
 * Converts CategorySummary to and from JSON one field at a time. fromJson walks the object's names
 * and matches each against RESPONSE_NAMES by index. It then reads the value with the scalar
 * adapter for that index. toJson writes the same six names in a fixed order. Neither method opens
 * or closes the JSON object, so both expect the reader or writer to already be inside it.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException

// Top-level response adapter for CategorySummary
object CategorySummaryImpl_ResponseAdapter {

    object CategorySummary : Adapter<othermedia.retail.apollo.fragment.CategorySummary> {
        /**
         * Order matters: selectName returns an index into this list and each index picks a branch
         * in fromJson, so reordering the list would shift every mapping.
         */
        val RESPONSE_NAMES = listOf("uid", "name", "description", "image", "level", "position")

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): othermedia.retail.apollo.fragment.CategorySummary {
            // Every field starts as null, so any name missing from the JSON stays null.
            var uid: String? = null
            var name: String? = null
            var description: String? = null
            var image: String? = null
            var level: Int? = null
            var position: Int? = null

            loop@ while (true) {
                // For example, a "level" name yields 4 and is read as a nullable Int. A repeated
                // name overwrites the earlier value, and any result outside 0 to 5 ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Throws NullPointerException when no uid was read, because uid is the only non-null
            // property.
            return othermedia.retail.apollo.fragment.CategorySummary(
                uid = uid!!,
                name = name,
                description = description,
                image = image,
                level = level,
                position = position
            )
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: othermedia.retail.apollo.fragment.CategorySummary
        ) {
            // uid goes through the non-null StringAdapter, while the other five fields use
            // nullable adapters.
            writer.name("uid")
            StringAdapter.toJson(writer, customScalarAdapters, value.uid)

            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

            writer.name("image")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

            writer.name("level")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)

            writer.name("position")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
        }
    }
}
