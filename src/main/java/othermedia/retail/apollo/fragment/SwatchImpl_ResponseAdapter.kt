/*
 * Reads and writes the Swatch fragment. fromJson collects __typename and value, then checks
 * whether the typename matches ImageSwatchData. Only on a match does it rewind and parse the same
 * object again with the ImageSwatch adapter; otherwise imageSwatch stays null. toJson writes the
 * two plain fields, then merges the ImageSwatch fields into the same object when they are present.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object SwatchImpl_ResponseAdapter {
  object Swatch : Adapter<othermedia.retail.apollo.fragment.Swatch> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.Swatch {
      var __typename: String? = null
      var value: String? = null
      var imageSwatch: ImageSwatch? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with an IllegalStateException when the field is absent, because the type condition
      // below needs a typename to test.
      check(__typename != null) {
        "__typename was not found"
      }
      // For example, __typename "ImageSwatchData" gives true and the image fields are parsed,
      // while any typename the condition does not accept leaves imageSwatch null.
      if (possibleTypes("ImageSwatchData").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The field loop has already consumed the object, so the reader must return to its start
        // before a second adapter can read it.
        reader.rewind()
        imageSwatch = ImageSwatchImpl_ResponseAdapter.ImageSwatch.fromJson(reader, customScalarAdapters)
      }
      return othermedia.retail.apollo.fragment.Swatch(
        __typename = __typename,
        value = value,
        imageSwatch = imageSwatch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.Swatch,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      // A null imageSwatch writes nothing here, so the output then holds only __typename and
      // value.
      if (value.imageSwatch != null) {
        ImageSwatchImpl_ResponseAdapter.ImageSwatch.toJson(writer, customScalarAdapters, value.imageSwatch)
      }
    }
  }
}
