package app.support

class LookupAddress {
    /**
     * Any two LookupAddress instances are equal, and hashCode always throws NullPointerException.
     */
    override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other !is LookupAddress -> false
      else -> true
    }
  }

    override fun hashCode(): Int {
    throw NullPointerException()
  }

    override fun toString(): String =
    "LookupAddress(id=null, address=null)"
}
