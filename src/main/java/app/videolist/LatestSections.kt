package app.videolist

import app.feed3.VideoRepository
import app.feeds.DataManager
import io.reactivex.ObservableSource
import io.reactivex.Observer
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed

/**
 * The "latest" video section feed for VideoListFragment (the R8 lambda androidx.core.view.inputmethod.a_2
 * kind 1 on the DataManager), from the shared VideoRepository opened with the DataManager's
 * context: the stored feed, then the fetched one, each as a one-feed list; it completes when the
 * store's fetch does.
 */
class LatestSections(private val dataManager: DataManager) : ObservableSource<List<VideoSectionFeed>> {

    override fun subscribe(observer: Observer<in List<VideoSectionFeed>>) {
        val store = VideoRepository.getInstance(dataManager.context).store
        store.fetchVideoSection("latest").map { listOf(it) }.subscribe(observer)
    }
}
