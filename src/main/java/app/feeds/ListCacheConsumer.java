/*
 * Takes the timeline list fetched by ClubFeedSubscriber and writes a non-null list to the database
 * through ListStoreTask. It then calls b with the list, even a null one, and a on the sink.
 */
package app.feeds;

import java.util.List;

public final class ListCacheConsumer implements ic.d_2 {
    public final ClubFeedRepository repository;
    public final io.reactivex.m_2 emitter;

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        if (list != null) {
            // Calling run() rather than start() means the write finishes on this thread before b
            // is called.
            new Thread(new ListStoreTask(this.repository, list)).run();
        }
        pc.d_2.a_2 sink = (pc.d_2.a_2) this.emitter;
        sink.b(list);
        sink.a();
    }

    public ListCacheConsumer(ClubFeedRepository repository, pc.d_2.a_2 emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }
}
