package app.videolist

import app.feed3.VideoRepository
import app.feeds.DataManager
import app.feeds.LiveStreamsRepository
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/**
 * The Live page's feeds for VideoListFragment (the R8 lambda androidx.core.view.inputmethod.a_2
 * kind 1 on the DataManager): the club's live streams (LiveStreamsRepository) and the "latest" video
 * section feed from the shared VideoRepository opened with the DataManager's context. Each store
 * gives its stored copy and then the fetched one; only the newest of each is passed on (a failed
 * fetch leaves the stored one), so that each section shows once.
 */
class LatestSections(private val dataManager: DataManager) : ObservableSource<List<Any>> {

    override fun subscribe(observer: Observer<in List<Any>>) {
        val context = dataManager.context
        val streams = LiveStreamsRepository.getInstance(context)
        val sections = VideoRepository.getInstance(context).store.fetchVideoSection("latest").map { listOf<Any>(it) }
        Observable.merge(newest(streams.liveStreams), newest(sections)).subscribe(observer)
    }

    private fun <T : Any> newest(source: Observable<T>): Observable<T> = source.onErrorResumeNext(Observable.empty()).takeLast(1)
}
