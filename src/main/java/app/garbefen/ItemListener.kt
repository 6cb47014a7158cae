package app.garbefen

import adapter.ListItem

/**
 * The host's answer to a tapped row of the match-centre, news and overview lists: it opens what the
 * item stands for.
 */
interface ItemListener {
    fun onItemClick(item: ListItem?)
}
