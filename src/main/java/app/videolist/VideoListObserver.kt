package app.videolist

import io.reactivex.disposables.Disposable
import io.reactivex.p_2
import video.VideoListItem

/**
 * Shows the loaded live videos in the fragment's list, or its no-content view when there are none;
 * either way, and on an error, the loading timer is stopped.
 */
class VideoListObserver(val fragment: VideoListFragment) : p_2<Any> {

    override fun a(d: Disposable) {
    }

    override fun b(list: Any) {
        list as List<VideoListItem>
        fragment.adapter.replaceItems(list)
        fragment.setContentVisible(list.isEmpty())
        fragment.hideAndCancelTimer()
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        fragment.hideAndCancelTimer()
    }
}
