/*
 * Base type for lookup results, and the only variant declared here is the data-free Empty
 * singleton.
 */
package address;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class LookupResult {
    public static final class Empty extends LookupResult {
        public static final LookupResult.Empty INSTANCE = new LookupResult.Empty();
    }
}
