/*
 * Reads and writes the one optional thumbnail key of an image swatch, inside an object that the
 * caller opens and closes.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ImageSwatchImpl_ResponseAdapter {
  internal object ImageSwatch : Adapter<othermedia.retail.apollo.fragment.ImageSwatch> {
    val RESPONSE_NAMES: List<String> = listOf(
      "thumbnail"
    )

    /**
     * thumbnail is the only key selected, and selectName skips any others. A missing or null
     * thumbnail gives ImageSwatch(thumbnail = null) rather than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.ImageSwatch {
      var thumbnail: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.ImageSwatch(
        thumbnail = thumbnail
      )
    }

    /**
     * Always writes the thumbnail key, as JSON null when there is no thumbnail.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.ImageSwatch
    ) {
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    }
  }
}
