/*
 * Lookup modes NONE, POSTAL_CODE, FULL_ADDRESS and LOOKUP, with an empty Companion holder.
 */
package address;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum LookupMode {
    NONE,
    POSTAL_CODE,
    FULL_ADDRESS,
    LOOKUP;

    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
