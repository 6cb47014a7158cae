/*
 * Observer that relays season stats into result. Non-null SeasonStatsFeed values go to b() and
 * onComplete is forwarded. An error reaches result only when s() on it returns true, and the
 * original Throwable is kept. Its a() ignores the Disposable.
 */
package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

public final class SeasonStatsObserver implements io.reactivex.p_2 {

    public final ud.a_2 result;

    public SeasonStatsObserver(ud.a_2 result) {
        this.result = result;
    }


    @Override
    public void a(io.reactivex.disposables.Disposable s) {

    }

    @Override
    public void b(Object o) {
        SeasonStatsFeed seasonStatsFeed = (SeasonStatsFeed) o;
        if (seasonStatsFeed != null) {
            result.b(seasonStatsFeed);
        }
    }


    @Override
    public void onError(Throwable t) {
        if (result.s()) {
            result.onError(t);
        }


    }

    @Override
    public void onComplete() {
        result.onComplete();

    }
}
