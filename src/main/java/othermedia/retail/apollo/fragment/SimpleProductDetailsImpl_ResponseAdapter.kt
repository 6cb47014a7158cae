/*
 * Converts the SimpleProductDetails fragment between JSON and its Kotlin model. The outer adapter
 * reads only "options" and passes each element to the Option adapter, wrapped so the result is a
 * nullable list of nullable options. Option reads __typename, then rewinds and hands the same JSON
 * object to the CustomizableOption fragment adapter, so both come from one object. Writing mirrors
 * this: __typename first, then the fragment's fields into that same object.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SimpleProductDetailsImpl_ResponseAdapter {
  object SimpleProductDetails : Adapter<othermedia.retail.apollo.fragment.SimpleProductDetails> {
    val RESPONSE_NAMES: List<String> = listOf(
      "options"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.SimpleProductDetails {
      var _options: List<othermedia.retail.apollo.fragment.SimpleProductDetails.Option?>? = null
      // Reads fields until selectName gives anything other than 0, so only "options" is ever
      // stored and the loop ends at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapper order, obj then nullable then list then nullable, builds List<Option?>?.
          // obj(true) buffers each element so Option can rewind inside it.
          0 -> _options = Option.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.SimpleProductDetails(
        _options
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.SimpleProductDetails,
    ) {
      writer.name("options")
      Option.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.options)
    }
  }

  object Option : Adapter<othermedia.retail.apollo.fragment.SimpleProductDetails.Option> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        othermedia.retail.apollo.fragment.SimpleProductDetails.Option {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already read past the fields, so rewinding returns to the object's
      // start and the fragment adapter reads its own fields from there.
      reader.rewind()
      val customizableOption = CustomizableOptionImpl_ResponseAdapter.CustomizableOption.fromJson(reader,
          customScalarAdapters)
      return othermedia.retail.apollo.fragment.SimpleProductDetails.Option(
        __typename = __typename!!,
        customizableOption = customizableOption
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.SimpleProductDetails.Option,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written first, so the fragment's fields join the option's own JSON object
      // rather than a nested one.
      CustomizableOptionImpl_ResponseAdapter.CustomizableOption.toJson(writer, customScalarAdapters,
          value.customizableOption)
    }
  }
}
