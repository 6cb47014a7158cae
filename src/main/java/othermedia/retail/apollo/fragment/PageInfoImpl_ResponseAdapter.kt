/*
 * Converts PageInfo values to and from JSON objects. Reading fills one local per field as matching
 * names arrive and builds the value once the name loop ends. Writing emits all three names in a
 * fixed order. Neither direction opens or closes the object, so the caller must do that.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PageInfoImpl_ResponseAdapter {





  object PageInfo : Adapter<othermedia.retail.apollo.fragment.PageInfo> {
    /**
     * A name's position in this list is the number selectName returns, so the order must match the
     * when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("current_page", "page_size",
        "total_pages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            othermedia.retail.apollo.fragment.PageInfo {

      var _current_page: Int? = null
      var _page_size: Int? = null
      var _total_pages: Int? = null


      // Keys may come in any order: for {"page_size":20,"current_page":2}, selectName yields 1 and
      // then 0, and total_pages stays null. A repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _current_page = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _page_size = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _total_pages = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return othermedia.retail.apollo.fragment.PageInfo(
          current_page = _current_page,
          page_size = _page_size,
          total_pages = _total_pages
      )
    }





    override fun toJson(
      writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.PageInfo,
    ) {
      // Each name is written even when its value is null, so the output always has all three keys.
      writer.name("current_page")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.current_page)

      writer.name("page_size")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.page_size)

      writer.name("total_pages")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total_pages)

    }
  }
}
