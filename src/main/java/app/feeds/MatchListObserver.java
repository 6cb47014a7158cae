/*
 * Forwards a combined match-list stream into a ud.b_2. Unlike EventCommentaryObserver, each
 * non-null feed goes to b with no s() test. Errors pass only when s() returns true, completion
 * always passes, and a ignores its disposable.
 */
package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;

public final class MatchListObserver implements io.reactivex.p_2 {
    public final ud.b_2 subject;

    @Override
    public final void a(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public final void b(Object obj) {

        MatchListFeed commentaryFeed = (MatchListFeed) obj;
        if (commentaryFeed != null)
            this.subject.b(commentaryFeed);
    }

    @Override
    public final void onComplete() {
        this.subject.onComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        if (this.subject.s())
            this.subject.onError(throwable);
    }

    public MatchListObserver(ud.b_2 subject) {
        this.subject = subject;
    }
}
