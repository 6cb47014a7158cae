package othermedia.retail.apollo.type

import zd.ArrayListFactory
import com.apollographql.apollo3.api.EnumType

enum class SortEnum(val rawValue: String) {
    /**
     * Items are sorted in ascending order
     */
    ASC("ASC"),
    /**
     * Items are sorted in descending order
     */
    DESC("DESC"),
    /**
     * Catch-all for strings this client does not recognise.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * UNKNOWN__ is left out of the schema values because it is only a client-side fallback.
         */
        val type = EnumType("SortEnum", ArrayListFactory.of(arrayOf("ASC", "DESC")))

        /**
         * Excludes UNKNOWN__, so only values the schema defines are returned.
         */
        fun knownValues(): Array<SortEnum> = arrayOf(ASC, DESC)

        /**
         * Exact, case-sensitive match: "DESC" gives DESC, "desc" gives UNKNOWN__. The literal
         * "UNKNOWN__" also maps to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
