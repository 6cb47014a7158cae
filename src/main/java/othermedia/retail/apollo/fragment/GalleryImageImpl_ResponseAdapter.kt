/*
 * Converts a gallery image between JSON and GalleryImage, reading or writing the keys inside an
 * object that the caller opens and closes. Every field is nullable, so fromJson has no required
 * key and never fails because a key is missing.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object GalleryImageImpl_ResponseAdapter {
  internal object GalleryImage : Adapter<othermedia.retail.apollo.fragment.GalleryImage> {
    /**
     * selectName returns the position in this list, so the cases 0 to 3 in fromJson map to these
     * names in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "disabled",
      "label",
      "position",
      "url"
    )

    /**
     * Each key found is decoded with the matching nullable adapter. An absent key leaves its local
     * null, so an empty object {} gives GalleryImage(null, null, null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.GalleryImage {
      var disabled: Boolean? = null
      var label: String? = null
      var position: Int? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> disabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.GalleryImage(
        disabled = disabled,
        label = label,
        position = position,
        url = url
      )
    }

    /**
     * The four keys are written in list order, each as JSON null when its value is null, so the
     * output always holds all four keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.GalleryImage
    ) {
      writer.name("disabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.disabled)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
