package app.support

class LookupAddress {
    /**
     * Any two LookupAddress instances are equal, so all share the hash code 0.
     */
    override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other !is LookupAddress -> false
      else -> true
    }
  }

    override fun hashCode(): Int {
    return 0
  }

    override fun toString(): String =
    "LookupAddress(id=null, address=null)"
}
