package app.content

import android.content.Context
import app.feed4.AllowedContentRepository

/**
 * The Opta allowed-content repository that the feed4 setter, saver and comparator are built with.
 */
open class AllowedContentSource(context: Context) : AllowedContentRepository(context)
