/*
 * Provides the lookup state getter that AddressLookupUi inherits.
 */
package address;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LookupStateProvider {
    StringUtils getLookupState();
}
