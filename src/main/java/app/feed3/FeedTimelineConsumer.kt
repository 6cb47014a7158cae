/*
 * Turns a list of event timeline feeds into list rows and emits them. Each feed's type comes from
 * its content reference, or from the feed itself when the reference has none. Articles become news
 * rows, while player polls, polls, promotions and quizzes each get their own row type. The shared
 * summary list is cleared first, then refilled in one step from a local buffer and emitted, so
 * observers never see a half-built list.
 */
package app.feed3

import app.feed5.ContentItem
import app.feed5.ContentLinkItem
import app.feed5.ContentPreviewItem
import app.feed5.PrimaryStatusItem
import app.feed5.SecondaryStatusItem
import app.feed5.TimelineFeedItem
import app.league.NewsFeedRowMapper
import functions.ConsumerCallback
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item
import callbacks.Callbacks
import adapter.ListItem
import feed.FeedRow as NewsEntry

class FeedTimelineConsumer(
    val summaryItems: MutableList<ListItem>,
    val owner: Any?,
    val emitter: Callbacks.Callback<Any?>
) : ConsumerCallback<Any> {
    override fun accept(t: Any) {
        val timelineFeeds = t as List<EventTimelineFeed>
        summaryItems.clear()
        // An empty input leaves the list cleared and causes no onNext at all.
        if (timelineFeeds.isEmpty()) {
            return
        }
        val additional = ArrayList<ListItem>(0)
        // Picks the layout for the next non-featured article. It flips only on non-featured
        // articles, so featured ones don't break the pattern: non-featured, featured, non-featured
        // gives primary, article, secondary.
        var isFullRow = true
        for (feed in timelineFeeds) {
            val ref = feed.fieldCcContentReference
            // Feeds with no type on either the reference or the feed itself are skipped.
            val type = ref?.type ?: feed.type ?: continue
            // Types not listed here fall through and add no row.
            when (type) {
                "article" -> {
                    val contentRef = feed.fieldCcContentReference ?: continue
                    // An article whose promote flag is null is dropped, not treated as
                    // non-featured.
                    val isFeatured = contentRef.fieldPromoteOnApp ?: continue
                    // Copies the reference fields into a news item so the news row builders can
                    // render it.
                    val item = Item().apply {
                        changed = contentRef.changed
                        created = contentRef.created
                        fieldCategory = contentRef.fieldCategory
                        fieldDisplayTitle = contentRef.fieldDisplayTitle
                        fieldHero = contentRef.fieldHero
                        fieldImage = contentRef.fieldImage
                        fieldNewsDate = contentRef.fieldNewsDate
                        field_promote_on_app = contentRef.fieldPromoteOnApp
                        fieldShowRelatedNews = contentRef.fieldShowRelatedNews
                        fieldSummary = contentRef.fieldSummary
                        path = contentRef.path
                        promote = contentRef.promote
                        title = contentRef.title
                        fieldCcTargetingResult = contentRef.fieldCcTargetingResult
                    }
                    if (isFeatured) {
                        additional.add(ListItem.Article(NewsEntry.ItemRow(1, item)))
                    } else {
                        // non-featured articles alternate between the two row layouts
                        val row = if (isFullRow) PrimaryStatusItem(NewsFeedRowMapper.createFeaturedRow(item)) else SecondaryStatusItem(NewsEntry.ItemRow(4, item))
                        additional.add(row)
                        isFullRow = !isFullRow
                    }
                }

                "cc_player_poll" -> additional.add(ContentPreviewItem(ref ?: continue))
                "cc_polls" -> additional.add(ContentItem(ref ?: continue))
                "cc_promotion" -> additional.add(TimelineFeedItem(feed))
                "cc_quiz" -> additional.add(ContentLinkItem(ref ?: continue))
            }
        }
        summaryItems.addAll(additional)
        emitter.onNext(summaryItems)
    }
}
