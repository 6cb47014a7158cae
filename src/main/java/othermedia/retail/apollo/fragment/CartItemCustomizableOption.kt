/*
 * Holds one customizable option on a cart item together with its values; entries in the values
 * list may be null.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class CartItemCustomizableOption(
  val customizable_option_uid: String,
  val id: Int,
  val label: String,
  val sort_order: Int,
  val values: List<Value?>
) : Fragment.Data {
  data class Value(
    val customizable_option_value_uid: String,
    val id: Int,
    val label: String,
    val `value`: String
  )
}
