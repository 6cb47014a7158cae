/*
 * Describes, as compiled field selections, what the Address fragment requests: names, company,
 * street lines, city, region, country, postcode and telephone. The region and country fields are
 * objects, so each gets its own sub-selection list attached through selections(). notNull marks a
 * field the schema guarantees to be present, and the others may come back null.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.type.CartAddressCountry
import othermedia.retail.apollo.type.CartAddressRegion
import othermedia.retail.apollo.type.GraphQLInt
import othermedia.retail.apollo.type.GraphQLString

object AddressSelections {
  /**
   * All three region fields are nullable, as is the region field that uses this list.
   */
  private val __region: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "region_id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both country fields are non-null, matching the non-null country field that uses this list.
   */
  private val __country: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * For street, list().notNull() makes the list itself non-null while its string elements may
   * still be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstname",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastname",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "company",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "street",
      type = GraphQLString.type.list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "region",
      type = CartAddressRegion.type
    ).selections(__region).build(),
    CompiledField.Builder(
      name = "country",
      type = CartAddressCountry.type.notNull()
    ).selections(__country).build(),
    CompiledField.Builder(
      name = "postcode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "telephone",
      type = GraphQLString.type
    ).build()
  )
}
