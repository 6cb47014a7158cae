/*
 * Handles a fetched event commentary: stores it, emits it only when its hash differs from the
 * repository's counter for the event, touches and saves the entry, then ends the emitter.
 */
package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;

import functions.ConsumerCallback;
import rxoperators.CreatedObservable;

public final class EventCommentaryConsumer implements ConsumerCallback {

    public final EventCommentaryCache eventRepository;
    public final String eventId;
    public final io.reactivex.m_2 observer;

    public EventCommentaryConsumer(EventCommentaryCache eventRepository, String eventId, CreatedObservable.Emitter observer) {
        this.eventRepository = eventRepository;
        this.eventId = eventId;
        this.observer = observer;
    }

    @Override
    public void accept(Object data) {
        EventCommentaryFeed eventCommentary = (EventCommentaryFeed) data;
        this.eventRepository.storeEvents(this.eventId, eventCommentary);

        // count holds the feed's hashCode and is compared with getCounter, which is read after
        // storeEvents; an equal value skips b, but touch, the save and a still run.
        int count = eventCommentary.hashCode();

        // only pass the feed on when it changed
        if (count != this.eventRepository.getCounter(this.eventId)) {
            ((CreatedObservable.Emitter) this.observer).b(eventCommentary);
        }

        this.eventRepository.touch(this.eventId);

        // run executes the save on this thread, so a is only called after it returns.
        new Thread(new EventCommentarySaveTask(this.eventRepository, this.eventId, eventCommentary)).run();

        ((CreatedObservable.Emitter) this.observer).a();
    }
}
