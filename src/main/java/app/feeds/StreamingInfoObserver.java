/*
 * Relays StreamingInfo values to a Subject: a value goes on only when it is non-null and the
 * subject is non-null and has observers; errors go on only when observers exist, and completion
 * always passes.
 */
package app.feeds;

import io.reactivex.disposables.Disposable;
import app.subjects.Subject;
import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo;

public final class StreamingInfoObserver implements io.reactivex.p_2<StreamingInfo> {
    public final Subject<StreamingInfo> subject;

    public StreamingInfoObserver(Subject<StreamingInfo> subject) {
        this.subject = subject;
    }

    @Override
    public final void a(Disposable disposable) {
    }

    @Override
    public final void b(StreamingInfo streamingInfo) {
        // A value that arrives before anyone observes the subject is dropped here, not buffered.
        if (streamingInfo != null && subject != null && subject.hasObservers()) {
                this.subject.b(streamingInfo);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (subject.hasObservers()) {
            this.subject.onError(throwable);
        }
    }

    @Override
    public final void onComplete() {
        this.subject.onComplete();
    }
}
