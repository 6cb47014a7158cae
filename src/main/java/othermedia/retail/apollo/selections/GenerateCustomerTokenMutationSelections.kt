/*
 * Describes the response of a mutation that exchanges a token for a customer token. __root passes
 * the accessToken variable as the token argument to generateCustomerTokenFromSSO, and the nested
 * list selects the returned token string.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.type.CustomerToken
import othermedia.retail.apollo.type.GraphQLString

public object GenerateCustomerTokenMutationSelections {
  /**
   * The result object is nullable, but when it is present its token is non-null.
   */
  private val __generateCustomerTokenFromSSO: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "generateCustomerTokenFromSSO",
      type = CustomerToken.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "token",
        value = CompiledVariable("accessToken")
      ).build()
    )).selections(__generateCustomerTokenFromSSO)
    .build()
  )
}
