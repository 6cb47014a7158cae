/*
 * Reads and writes a ProductBanner fragment object. fromJson accepts label and image_url in any
 * order and stores each through the nullable string adapter, so a missing or null field stays null
 * and no field is required. toJson writes label and then image_url, and writes a JSON null for an
 * absent value.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductBannerImpl_ResponseAdapter {
    object ProductBanner : Adapter<othermedia.retail.apollo.fragment.ProductBanner> {
        /**
         * Index 0 maps to label and 1 to image_url in the when below, so this order must match the
         * branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("label", "image_url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ProductBanner {
            var label: String? = null
            var image_url: String? = null

            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> image_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else ->  break

                }
            }

             return othermedia.retail.apollo.fragment.ProductBanner(
                label = label,
                image_url = image_url
            )
       }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: othermedia.retail.apollo.fragment.ProductBanner) {
            writer.name("label")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

            writer.name("image_url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.image_url)

        }
    }

}
