/*
 * Receives the loaded video list for VideoListFragment2. A non-empty list replaces the adapter
 * items and scrolls to the saved videoRepository.counter unless it is -1. An empty list calls
 * setContentVisible(true). Both paths stop the timer and hide the spinner, while an error only
 * stops the timer.
 */
package app.time;

import io.reactivex.p_2;

import java.util.List;

import io.reactivex.disposables.Disposable;

public final class VideoListObserver2
        implements p_2 {
    public final VideoListFragment2 fragment;

    public VideoListObserver2(VideoListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Disposable handle) {
    }

    @Override
    public final void b(Object o) {
        List list = (List) o;

        if (list.size() > 0) {
            this.fragment.adapter.replaceItems(list);
            int position = this.fragment.videoRepository.counter;
            if (position != -1) {
                this.fragment.recyclerView.scrollToPosition(position);
            }

            this.fragment.hideAndCancelTimer();
        } else {
            this.fragment.hideAndCancelTimer();
            this.fragment.setContentVisible(true);
        }

        this.fragment.setSpinnerVisible(false);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        this.fragment.hideAndCancelTimer();
    }
}
