/*
 * Converts the createEmptyCart mutation's JSON data, a single nullable string, to
 * CreateCartMutation.Data and back.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.CreateCartMutation

object CreateCartMutation_ResponseAdapter {
  object Data: com.apollographql.apollo3.api.Adapter<CreateCartMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "createEmptyCart"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateCartMutation.Data {
      // Stays null both when the field holds JSON null and when it never appears, since no !!
      // check follows.
      var createEmptyCart: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            createEmptyCart = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateCartMutation.Data(
        createEmptyCart = createEmptyCart
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateCartMutation.Data
    ) {
      writer.name("createEmptyCart")
      // A null value is written as an explicit JSON null under createEmptyCart rather than
      // dropping the key.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createEmptyCart)
    }
  }
}
