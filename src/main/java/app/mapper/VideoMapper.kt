package app.mapper

import app.base.BaseRepository
import io.reactivex.functions.Function
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed
import video.VideoListItem

/**
 * Turns the collected video section feeds into the video list's rows: one carousel (type 2) per
 * section that has publishable videos, titled with the section's name and keyed by its id.
 */
class VideoMapper : Function<Any, List<VideoListItem>> {

    override fun apply(feeds: Any): List<VideoListItem> {
        val rows = ArrayList<VideoListItem>()
        for (feed in feeds as List<*>) {
            for (section in (feed as VideoSectionFeed).sections ?: emptyList()) {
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
