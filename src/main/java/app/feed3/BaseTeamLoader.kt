package app.feed3

import adapter.FixtureItem
import android.content.Context

/**
 * Base of the app's shared data loaders (DefaultRepository, SingleCache, InstanceRegistry,
 * SettingsRepository, CachedRepository): each is built with the context it loads with, null for the
 * singletons. Its per-key subject cache and its news and match repositories come with the list
 * items (ListItem) and app.feeds' repositories that they hold.
 */
open class BaseTeamLoader(val context: Context?) {
    /** The fixtures view model whose tapped row (position) and matches the match sections read. */
    @JvmField var fixtureData: MatchViewModel? = null
    /** The title of the section built around the tapped fixture. */
    @JvmField var fixtureTitle: String? = null

    companion object {
        /** True for the four match rows (types 1 to 4), false for month headings. */
        @JvmStatic
        fun isMatchItem(item: FixtureItem): Boolean = item.type in 1..4
    }
}
