/*
 * Forwards a combined commentary stream into a ud.b_2. A non-null feed goes to its b method only
 * when the ud.b_2 is non-null and s() returns true. Errors pass under the same s() test, and
 * completion is always passed on. The a method ignores the disposable it receives.
 */
package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;

public final class EventCommentaryObserver implements io.reactivex.p_2 {
    public final ud.b_2 subject;

    @Override
    public final void a(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public final void b(Object data) {
        EventCommentaryFeed feed = (EventCommentaryFeed) data;
        if (feed != null && this.subject != null && this.subject.s() == true) {
            this.subject.b(feed);
        }
    }

    @Override
    public final void onComplete() {
        this.subject.onComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        if (this.subject.s() == true) {
            this.subject.onError(throwable);
        }
    }

    public EventCommentaryObserver(ud.b_2 subject) {
        this.subject = subject;
    }
}
