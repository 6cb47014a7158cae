/*
 * A singleton callback, usable as a plain Kotlin function type, whose invoke accepts a nullable
 * allowed-content feed and returns Unit.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent.AllowedContentFeed

/**
 * Ignores the delivered feed.
 */
object AllowedContentFeedSink : Lambda<Unit>(1), (AllowedContentFeed?) -> Unit {
    override fun invoke(feed: AllowedContentFeed?) = Unit
}
