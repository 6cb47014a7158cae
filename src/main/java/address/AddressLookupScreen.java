/*
 * Screen-level lookup UI that adds no members to AddressLookupUi.
 */
package address;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AddressLookupScreen extends AddressLookupUi {

}
