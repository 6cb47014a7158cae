/*
 * Equality filter input whose eq and in fields stay Absent, and so unsent, unless set.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.Optional

data class FilterEqualTypeInput(
  val eq: Optional<String?> = Optional.Absent,
  val `in`: Optional<List<String?>?> = Optional.Absent
)
