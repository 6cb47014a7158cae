/*
 * Holds the address fields selected by a GraphQL fragment as immutable data, with nested Country
 * and Region types. Names, city, street and country are required, while company, region, postcode,
 * telephone and individual street lines may be null.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment

@Suppress(names = ["UNCHECKED_CAST", "RedundantExplicitType"])
public data class Address(
  public val firstname: String,
  public val lastname: String,
  public val company: String?,
  public val street: List<String?>,
  public val city: String,
  public val region: Region?,
  public val country: Country,
  public val postcode: String?,
  public val telephone: String?,
) : Fragment.Data {
  public data class Country(
    public val code: String,
    public val label: String,
  )

  /**
   * Every Region field is nullable, so a region can carry an id without a code or label.
   */
  public data class Region(
    public val region_id: Int?,
    public val code: String?,
    public val label: String?,
  )
}
