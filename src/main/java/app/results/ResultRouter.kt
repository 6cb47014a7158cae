/*
 * Turns a status string or a lookup key into search-view calls, using the local store to choose
 * what to show.
 */
package app.results

import app.contract.LocalStore
import app.contract.SearchView2
import app.retail.base.FilterOption2

class ResultRouter(
    private val view: SearchView2?,
    private val model: LocalStore?
) {

    /**
     * A null status hides search, and a status the store holds clears it. Any other status shows
     * search, as does any status when model is null.
     */
    fun handleStatus(status: String?) {
        if (status == null) {
            view?.hideSearch()
        } else if (model?.hasStoredValue(status) == true) {
            view?.clearSearch()
        } else {
            view?.showSearch()
        }
    }

    fun loadList(key: String?) {
        model?.getStoredItems(key)?.let { items ->
            @Suppress("UNCHECKED_CAST")
            view?.showSearchSuggestions(items as List<FilterOption2>)
        }
    }
}
