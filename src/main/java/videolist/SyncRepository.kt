package videolist

import de.galvovio.west_ham_united.ui.video.VideoPlayListActivity
import functions.ConsumerCallback
import video.VideoListItem

/**
 * Puts the loaded videos of the section into the play list's adapter, replacing the rows it had.
 */
class SyncRepository(private val activity: VideoPlayListActivity) : ConsumerCallback<List<VideoListItem>> {
    override fun accept(items: List<VideoListItem>) {
        activity.videoAdapter?.replaceItems(items)
    }
}
