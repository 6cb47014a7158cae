package app.calteza

import app.retail.items.FilterAggregationItem
import app.retail.items.FilterOptionItem
import links.ExternalLinkListener

/** What the filter list's rows report to their screen: a filter group opened, an option toggled. */
interface FilterCallbacks : ExternalLinkListener {
    fun onQueryChanged(item: FilterAggregationItem?)

    fun onFilterToggled(filter: FilterOptionItem?)
}
