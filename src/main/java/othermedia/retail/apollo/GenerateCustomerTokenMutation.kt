/*
 * Defines a GraphQL mutation that sends accessToken as the $accessToken variable to
 * generateCustomerTokenFromSSO and reads back a token. The variables adapter writes this
 * instance's accessToken into the request, and the response adapter parses the reply into Data. As
 * a data class, two mutations are equal exactly when their accessToken values match.
 */
package othermedia.retail.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import othermedia.retail.apollo.adapter.GenerateCustomerTokenMutation_ResponseAdapter
import othermedia.retail.apollo.adapter.GenerateCustomerTokenMutation_VariablesAdapter
import othermedia.retail.apollo.selections.GenerateCustomerTokenMutationSelections

public data class GenerateCustomerTokenMutation(
  public val accessToken: String,
) : Mutation<GenerateCustomerTokenMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // The variables adapter is passed this instance, which is how accessToken reaches the request
    // JSON.
    GenerateCustomerTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      GenerateCustomerTokenMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
      return CompiledField.Builder("data", othermedia.retail.apollo.type.Mutation.type)
          .selections(GenerateCustomerTokenMutationSelections.__root).build()
      }

  /**
   * generateCustomerTokenFromSSO is nullable, so Data may carry no token and callers must check
   * for null before reading token.
   */
  public data class Data(
    public val generateCustomerTokenFromSSO: GenerateCustomerTokenFromSSO?,
  ) : Mutation.Data

  public data class GenerateCustomerTokenFromSSO(
    public val token: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "64eebf699eef6046696a565f036c9480e373b532f9bc6188179abcaf0e24ad87"

    public const val OPERATION_NAME: String = "GenerateCustomerTokenMutation"

    /**
     * The variable is declared String!, which matches the non-nullable accessToken property.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation GenerateCustomerTokenMutation(\$accessToken: String!) { generateCustomerTokenFromSSO(token: \$accessToken) { token } }"
  }
}
