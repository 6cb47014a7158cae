/*
 * Holds an image swatch's thumbnail, which may be null.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class ImageSwatch(
  val thumbnail: String?
) : Fragment.Data
