/*
 * Observer that forwards each non-null List<LiveStreamsFeed> to b() on result and passes
 * onComplete straight through. On error it drops the original Throwable and, only when s() on
 * result returns true, sends a new Throwable with the message "error". Its a() ignores the
 * Disposable.
 */
package app.feeds;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;

public final class LiveStreamsObserver implements io.reactivex.p_2 {

    public final ud.a_2 result;

    public LiveStreamsObserver(ud.a_2 result) {
        this.result = result;
    }


    @Override
    public void a(io.reactivex.disposables.Disposable s) {

    }

    @Override
    public void b(Object o) {
        List<LiveStreamsFeed> streamsFeed = (List<LiveStreamsFeed>) o;
        if (streamsFeed != null) {
            result.b(streamsFeed);
        }
    }


    @Override
    public void onError(Throwable t) {
        if (result.s()) {
            result.onError((Throwable) (new Throwable("error")));
        }


    }

    @Override
    public void onComplete() {
        result.onComplete();

    }
}
