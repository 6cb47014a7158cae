/*
 * Describes a flat category summary with six scalar fields and no nested objects, fragments or
 * __typename. It is exposed as a single __root list.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.type.GraphQLID
import othermedia.retail.apollo.type.GraphQLInt
import othermedia.retail.apollo.type.GraphQLString

public object CategorySummarySelections {
  /**
   * uid is the only non-null field. The level and position fields are nullable integers, and the
   * other fields are nullable strings.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "uid",
        type = GraphQLID.type.notNull()
      ).build(), CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "image",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "level",
        type = GraphQLInt.type
      ).build(), CompiledField.Builder(
        name = "position",
        type = GraphQLInt.type
      ).build())
}
