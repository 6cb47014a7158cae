/*
 * Holds one category's fields; only uid is required, and the rest may be null.
 */
package othermedia.retail.apollo.fragment

data class CategorySummary(
    val uid: String,
    val name: String?,
    val description: String?,
    val image: String?,
    val level: Int?,
    val position: Int?
) : com.apollographql.apollo3.api.Fragment.Data
