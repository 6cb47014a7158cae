/*
 * Holds one customization option rule; label and type are non-null, all other fields nullable.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class ProductCustomizationOptionRule(
  val characters: String?,
  val label: String,
  val max: Int?,
  val max_characters: Int?,
  val min: Int?,
  val option_id: Int?,
  val type: String,
  val required: Boolean?
) : Fragment.Data
