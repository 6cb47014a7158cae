/*
 * Reads and writes the single required html key of an object whose braces the caller handles.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object HTMLContentImpl_ResponseAdapter {
  internal object HTMLContent : Adapter<othermedia.retail.apollo.fragment.HTMLContent> {
    val RESPONSE_NAMES: List<String> = listOf(
      "html"
    )

    /**
     * Loops until selectName reports no further matching key. A later html key replaces an earlier
     * one, and if no html key appears the !! throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.HTMLContent {
      var html: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> html = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.HTMLContent(
        html = html!!
      )
    }

    /**
     * Writes the html key with its string value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: othermedia.retail.apollo.fragment.HTMLContent
    ) {
      writer.name("html")
      StringAdapter.toJson(writer, customScalarAdapters, value.html)
    }
  }
}
