/*
 * Groups two observable lookup values: the LookupState and a LookupResult.
 */
package address;

import androidx.annotation.RestrictTo;

import flows.StateValue;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LookupFlows {
    StateValue<LookupState> getStates();

    StateValue<LookupResult> getResults();
}
