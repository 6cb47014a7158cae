package androidx.browser.browseractions

import com.apollographql.apollo3.api.ObjectType

/**
 * Small functions of the app that R8 merged into this class.
 */
object a_2 {
    /** The descriptor of a GraphQL object type that implements no interface. */
    @JvmStatic
    fun a(name: String): ObjectType = ObjectType.Builder(name).build()

    /**
     * Checks that both named parameters were given, then returns the exception that a generated
     * adapter throws for a call that the schema does not allow.
     */
    @JvmStatic
    fun b(first: Any?, firstName: String, second: Any?, secondName: String, message: String): IllegalStateException {
        requireNotNull(first) { "Parameter specified as non-null is null: $firstName" }
        requireNotNull(second) { "Parameter specified as non-null is null: $secondName" }
        return IllegalStateException(message)
    }

    /** Joins four parts in order, as a StringBuilder chain does (a null part reads "null"). */
    @JvmStatic
    fun f(a: String?, b: String?, c: String?, d: String?): String = a + b + c + d
}
