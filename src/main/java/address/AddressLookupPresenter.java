/*
 * Presenter contract for address lookup that exposes the query, its outcome and suggestions as
 * observable values. setQuery sets the query, and applyAddress writes an Address into an
 * AddressEntry.
 */
package address;

import androidx.annotation.RestrictTo;

import flows.StateValue;
import app.support.LookupAddress;
import model.Address;
import states.LookupOutcome;
import support.AddressEntry;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AddressLookupPresenter {
    StateValue<String> getQuery();

    StateValue<LookupOutcome> getResult();

    AddressLookupDelegate getDelegate();

    void setQuery(String query);

    void clear();

    void applyAddress(AddressEntry receiver, Address address);
    
    StateValue<Address> getSuggestions();
    
    void showProgress();
    void hideProgress();

    boolean isSelected(LookupAddress address);
}
