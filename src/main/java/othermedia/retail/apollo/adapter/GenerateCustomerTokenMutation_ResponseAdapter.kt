/*
 * Maps the generateCustomerTokenFromSSO mutation's JSON data to Kotlin objects and back. Data
 * reads the field as an optional object and passes its contents to GenerateCustomerTokenFromSSO,
 * which pulls out the required token string. No fragment is involved, so no rewind or buffering is
 * needed and the nested adapter is wrapped with obj() alone.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.GenerateCustomerTokenMutation

object GenerateCustomerTokenMutation_ResponseAdapter {
  object Data: com.apollographql.apollo3.api.Adapter<GenerateCustomerTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "generateCustomerTokenFromSSO"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateCustomerTokenMutation.Data {
      var generateCustomerTokenFromSSO: GenerateCustomerTokenMutation.GenerateCustomerTokenFromSSO?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here leaves generateCustomerTokenFromSSO null in the result rather than
          // failing.
          0 -> generateCustomerTokenFromSSO =
              GenerateCustomerTokenFromSSO.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GenerateCustomerTokenMutation.Data(
        generateCustomerTokenFromSSO = generateCustomerTokenFromSSO
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GenerateCustomerTokenMutation.Data
    ) {
      writer.name("generateCustomerTokenFromSSO")
      GenerateCustomerTokenFromSSO.obj().nullable().toJson(writer,
          customScalarAdapters, value.generateCustomerTokenFromSSO)
    }
  }

  object GenerateCustomerTokenFromSSO: com.apollographql.apollo3.api.Adapter<GenerateCustomerTokenMutation.GenerateCustomerTokenFromSSO> {
    val RESPONSE_NAMES: List<String> = listOf(
        "token"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateCustomerTokenMutation.GenerateCustomerTokenFromSSO {
      var token: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // token is the one name matched; the loop ends once selectName gives no listed index.
          0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without token throws a NullPointerException through !! rather than yielding an
      // empty token.
      return GenerateCustomerTokenMutation.GenerateCustomerTokenFromSSO(
        token = token!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GenerateCustomerTokenMutation.GenerateCustomerTokenFromSSO
    ) {
      writer.name("token")
      // The token string is written as-is under the token key, inside the object opened by the obj
      // wrapper.
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}
