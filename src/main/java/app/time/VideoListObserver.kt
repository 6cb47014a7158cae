/*
 * Applies a loaded list to a VideoListFragment: b puts it into the adapter, shows the no-content
 * view when the list is empty and stops the timer, while onError only stops the timer.
 */
package app.time

import video.VideoListItem
import io.reactivex.disposables.Disposable as c
import io.reactivex.p_2

class VideoListObserver(val fragment: VideoListFragment) :
    p_2<Any> {


    override fun a(d: c) {

    }

    override fun b(list: Any) {
        list as List<VideoListItem>

        val adapter = fragment.adapter

        adapter?.replaceItems(list)
        fragment.setContentVisible(list.isEmpty())

        fragment.hideAndCancelTimer()
    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        fragment.hideAndCancelTimer()

    }
}
