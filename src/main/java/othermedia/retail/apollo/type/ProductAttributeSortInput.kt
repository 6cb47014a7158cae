/*
 * Holds optional sort directions for name, position, price and relevance. Each defaults to Absent,
 * which is distinct from an explicit Present(null).
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.Optional

data class ProductAttributeSortInput(
  val name: Optional<SortEnum?> = Optional.Absent,
  val position: Optional<SortEnum?> = Optional.Absent,
  val price: Optional<SortEnum?> = Optional.Absent,
  val relevance: Optional<SortEnum?> = Optional.Absent
)
