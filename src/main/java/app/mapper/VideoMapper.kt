package app.mapper

import app.base.BaseRepository
import io.reactivex.functions.Function
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed
import video.VideoListItem

/**
 * Turns the collected feeds into the video list's rows: the live streams as one row (type 27) when
 * any is live, else the no-stream notice (type 23), then one carousel (type 2) per section that has
 * publishable videos, titled with the section's name and keyed by its id.
 */
class VideoMapper : Function<Any, List<VideoListItem>> {

    override fun apply(feeds: Any): List<VideoListItem> {
        val rows = ArrayList<VideoListItem>()
        val live = (feeds as List<*>).filterIsInstance<LiveStreamsFeed>().filter { it.isLive == true }
        rows.add(if (live.isNotEmpty()) VideoListItem.LiveStream(live) else VideoListItem.NoStream())
        for (feed in feeds.filterIsInstance<VideoSectionFeed>()) {
            for (section in feed.sections ?: emptyList()) {
                val sectionId = section.id ?: ""
                val videos = ArrayList<VideoListItem>()
                section.itemData?.filter { BaseRepository.isPublishable(it.publicationData) }
                    ?.mapTo(videos) { VideoListItem.DatumEntry(sectionId, it) }
                if (videos.isNotEmpty()) {
                    rows.add(VideoListItem.Carousel(section.name ?: "", videos, sectionId))
                }
            }
        }
        return rows
    }

    companion object {
        @JvmField
        val instance = VideoMapper()
    }
}
