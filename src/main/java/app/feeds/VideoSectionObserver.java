/*
 * Relays VideoSectionFeed values into a Subject: non-null feeds are forwarded, errors pass only
 * when the subject has observers, and completion always passes; the Disposable given to a is
 * ignored.
 */
package app.feeds;

import io.reactivex.disposables.Disposable;
import app.subjects.Subject;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;

public final class VideoSectionObserver implements io.reactivex.p_2<VideoSectionFeed> {
    public final Subject<VideoSectionFeed> subject;

    public VideoSectionObserver(Subject<VideoSectionFeed> subject) {
        this.subject = subject;
    }

    @Override
    public final void a(Disposable disposable) {
    }

    @Override
    public final void b(VideoSectionFeed videoSectionFeed) {
        // Null feeds are dropped rather than forwarded.
        if (videoSectionFeed != null) {
            subject.b(videoSectionFeed);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // An error that arrives with no observers is dropped and not held for later subscribers.
        if (subject.hasObservers()) {
            subject.onError(throwable);
        }
    }

    @Override
    public final void onComplete() {
        subject.onComplete();
    }
}
