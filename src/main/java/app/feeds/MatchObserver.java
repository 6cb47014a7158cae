/*
 * Observer that relays a match stream into result. Non-null Match values go to b(), and errors and
 * completion are forwarded without the s() check the live-stream and season-stats observers use.
 * Its a() ignores the Disposable.
 */
package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

public final class MatchObserver implements io.reactivex.p_2 {

    public final ud.a_2 result;

    public MatchObserver(ud.a_2 result) {
        this.result = result;
    }


    @Override
    public void a(io.reactivex.disposables.Disposable s) {

    }

    @Override
    public void b(Object o) {
        Match match = (Match) o;
        if (match != null) {
            result.b(match);
        }
    }


    @Override
    public void onError(Throwable t) {
        result.onError(t);

    }

    @Override
    public void onComplete() {
        result.onComplete();

    }
}
