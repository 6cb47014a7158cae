package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Simple products Details
 */
data class SimpleProductDetails(
  val options: List<Option?>?
) : Fragment.Data {
  /**
   * The type of options available for the product.
   */
  data class Option(
    val __typename: String,
    val customizableOption: CustomizableOption
  )
}
