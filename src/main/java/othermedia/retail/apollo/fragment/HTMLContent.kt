/*
 * Holds a block of HTML text that is always present.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class HTMLContent(
  val html: String
) : Fragment.Data
