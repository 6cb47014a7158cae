package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Defines a range of filter values in a GraphQL query.
 */
data class FilterRangeTypeInput(
  /**
   * The beginning of the range
   */
  val from: Optional<String?> = Optional.Absent,
  /**
   * The ending of the range
   */
  val to: Optional<String?> = Optional.Absent
)
