package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

/**
 * Forwards the combined merchandise stream into a ud.b_2, shaped like EventCommentaryObserver.
 * Non-null feeds and errors pass only when s() returns true, completion always passes, and a
 * ignores its disposable.
 */
public final class MerchandiseObserver implements io.reactivex.p_2 {
    public final ud.b_2 subject;

    @Override
    public final void a(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public final void b(Object obj) {

        MerchandiseFeed commentaryFeed = (MerchandiseFeed) obj;
        if (commentaryFeed != null && this.subject != null && this.subject.s())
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

    public MerchandiseObserver(ud.b_2 subject) {
        this.subject = subject;
    }
}
