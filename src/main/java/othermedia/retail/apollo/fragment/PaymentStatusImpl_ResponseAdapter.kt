/*
 * Maps PaymentStatus to and from JSON objects with the keys isFinal, resultCode, additionalData
 * and action. fromJson keeps one nullable local per key, fills it from whichever names the reader
 * matches, and builds the data class when no listed name remains. toJson writes the four keys in a
 * fixed order. Both methods work inside an object the caller has already opened.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PaymentStatusImpl_ResponseAdapter {





  object PaymentStatus : Adapter<othermedia.retail.apollo.fragment.PaymentStatus> {
    /**
     * Indexes 0 to 3 here must line up with the when branches below; reordering one without the
     * other would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("isFinal", "resultCode",
        "additionalData", "action")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            othermedia.retail.apollo.fragment.PaymentStatus {

      var _isFinal: Boolean? = null
      var _resultCode: String? = null
      var _additionalData: String? = null
      var _action: String? = null


      // Missing keys leave their field null, and a duplicated key keeps the last value read. For
      // {"action":"x","isFinal":true}, selectName returns 3 and then 0, so resultCode and
      // additionalData stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isFinal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _resultCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _additionalData = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _action = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return othermedia.retail.apollo.fragment.PaymentStatus(
          isFinal = _isFinal,
          resultCode = _resultCode,
          additionalData = _additionalData,
          action = _action
      )
    }





    override fun toJson(
      writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: othermedia.retail.apollo.fragment.PaymentStatus,
    ) {
      // Null values are still written under their names, so the output always holds the same four
      // keys.
      writer.name("isFinal")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFinal)

      writer.name("resultCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.resultCode)

      writer.name("additionalData")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.additionalData)

      writer.name("action")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.action)

    }
  }
}
