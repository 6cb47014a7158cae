/*
 * Builds display text from a checkout Address. formatAddress writes company, street lines, city,
 * region label, postcode, country label and telephone, one per line, skipping any that are null or
 * empty. formatName joins the first and last names.
 */
package shop.checkout

import othermedia.retail.apollo.fragment.Address

object AddressFormatter {
  @JvmStatic
  fun formatAddress(address: Address?): String? {
    val sb = StringBuilder()
    if (!address?.company.isNullOrEmpty()) {
      sb.append(address?.company ?: "")
      sb.append("\n")
    }
    if (!address?.street.isNullOrEmpty()) {
      // Each street entry becomes its own line, even an empty entry.
      address?.street?.map { sb.append(it).append("\n") }
    }
    if (!address?.city.isNullOrEmpty()) {
      sb.append(address?.city ?: "")
      sb.append("\n")
    }
    if (!address?.region?.label.isNullOrEmpty()) {
      sb.append(address?.region?.label ?: "")
      sb.append("\n")
    }
    if (!address?.postcode.isNullOrEmpty()) {
      sb.append(address?.postcode ?: "")
      sb.append("\n")
    }
    if (!address?.country?.label.isNullOrEmpty()) {
      sb.append(address?.country?.label ?: "")
      sb.append("\n")
    }
    if (!address?.telephone.isNullOrEmpty()) {
      sb.append(address?.telephone ?: "")
      sb.append("\n")
    }
    // Every field ends with a newline, so the result keeps a trailing one, and a null address
    // gives "".
    return sb.toString()
  }

  @JvmStatic
  fun formatName(address: Address?): String? {
    // For example, firstname "Ann" with a null lastname gives "Ann " and trims to "Ann".
    val name = (address?.firstname ?: "") + " " + (address?.lastname ?: "")
    return name.trim()
  }
}
