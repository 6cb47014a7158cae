/*
 * Exposes address lookup state both as an observable value and as a current snapshot, and accepts
 * listeners that receive Address values.
 */
package address;

import androidx.annotation.RestrictTo;

import core.Unit;
import flows.StateValue;
import functions.Function1;
import model.Address;
import states.AddressData;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AddressLookupDelegate {

    StateValue<AddressData> getLookupState();

    AddressData getCurrentState();

    void subscribe(Function1<? super Address, Unit> listener);
}
