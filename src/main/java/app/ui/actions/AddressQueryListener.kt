package app.ui.actions

import android.widget.SearchView

/**
 * A listener that handles text query events for the AddressLookupView.
 *
 * @property view The AddressLookupView to which this listener is attached.
 */
class AddressQueryListener(val view: AddressLookupView) : SearchView.OnQueryTextListener {

    /**
     * Called when the query text is changed by the user.
     *
     * @param newText The new query text.
     * @return true, as the change is handled by the listener.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        // Every change, including clearing the text, goes straight to the delegate. Returning true
        // marks the change as handled.
        view.addressLookupDelegate.setQuery(newText)
        return true
    }

    /**
     * Called when the query text is submitted by the user.
     *
     * @param query The query text that was submitted.
     * @return true, as the submission is handled by the listener.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        // Submit adds nothing because each change already reached the delegate. Returning true
        // stops SearchView's default submit action.
        return true
    }
}
