/*
 * Maps SortEnum values to and from JSON strings, and ProductAttributeSortInput_InputAdapter uses
 * it to write each sort key's value.
 */
package othermedia.retail.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.type.SortEnum

object SortEnum_ResponseAdapter : Adapter<SortEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SortEnum {
    val rawValue = reader.nextString()!!
    return SortEnum.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SortEnum) {
    // Writes rawValue, the string that fromJson reads back through safeValueOf, rather than the
    // Kotlin constant name.
    writer.value(value.rawValue)
  }
}
