/*
 * Holds a filter's attribute code, optional count, label, position and options, where each option
 * carries its type name and FilterOption fragment.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class Filter(
  val attribute_code: String,
  val count: Int?,
  val label: String?,
  val options: List<Option?>?,
  val position: Int?,
) : Fragment.Data {
  data class Option(
    val __typename: String,
    val filterOption: FilterOption,
  )
}
