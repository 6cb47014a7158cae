/*
 * Records which parent options an option depends on; each list, and every entry in it, may be
 * null.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class ProductCustomizationOptionDependency(
    val option_id: Int?,
    val parents: List<Parent?>?
) : Fragment.Data {
    data class Parent(
        val option_id: Int?,
        val type: String?,
        val values: List<Int?>?
    )
}
