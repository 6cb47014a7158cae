/*
 * Holds a banner's label and image URL, and either may be null.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class ProductBanner(
    val label: String?,
    val image_url: String?
) : Fragment.Data
