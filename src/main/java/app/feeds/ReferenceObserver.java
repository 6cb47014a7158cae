/*
 * Relays a combined stream of content-reference lists into a CartSubject: non-null lists go to its
 * b, errors pass only when the subject has observers, and completion always passes; the Disposable
 * given to a is ignored.
 */
package app.feeds;

import java.util.List;

import io.reactivex.disposables.Disposable;
import subjects.CartSubject;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;

public final class ReferenceObserver implements io.reactivex.p_2<List<FieldCcContentReference>> {
    public final CartSubject<List<FieldCcContentReference>> subject;

    public ReferenceObserver(CartSubject<List<FieldCcContentReference>> subject) {
        this.subject = subject;
    }

    @Override
    public final void a(Disposable disposable) {
    }

    @Override
    public final void b(List<FieldCcContentReference> fieldCcContentReferences) {
        // Null lists are dropped, so the subject never receives null from this observer.
        if (fieldCcContentReferences != null) {
            this.subject.b(fieldCcContentReferences);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (this.subject.hasObservers()) {
            this.subject.onError(throwable);
        }
    }

    @Override
    public final void onComplete() {
        this.subject.onComplete();
    }
}
