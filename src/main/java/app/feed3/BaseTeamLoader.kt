package app.feed3

import android.content.Context

/**
 * Base of the app's shared data loaders (DefaultRepository, SingleCache, InstanceRegistry,
 * SettingsRepository, CachedRepository): each is built with the context it loads with, null for the
 * singletons. Its per-key subject cache and its news and match repositories come with the list
 * items (ListItem) and app.feeds' repositories that they hold.
 */
open class BaseTeamLoader(val context: Context?)
