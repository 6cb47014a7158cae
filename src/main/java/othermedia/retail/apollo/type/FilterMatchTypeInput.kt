/*
 * Match filter input whose match field stays Absent, and so unsent, unless given.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.Optional

data class FilterMatchTypeInput(
  val match: Optional<String?> = Optional.Absent
)
