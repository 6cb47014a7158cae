/*
 * Handles a merchandise feed from the network. A non-null feed is saved by MerchandiseSaveTask on
 * the current thread, because run() is called directly. The feed is then emitted only when its
 * hashCode differs from latestHash, which is read under hashLock; a is then called on the sink.
 * For example, stored hash 17 and new hash 17 emit nothing.
 */
package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

public final class MerchandiseConsumer implements ic.d_2 {
    public final MerchandiseRepository repository;
    public final io.reactivex.m_2 emitter;

    @Override
    public final void accept(Object obj) {
        MerchandiseFeed feed = (MerchandiseFeed) obj;
        if (feed != null)
            new Thread(new MerchandiseSaveTask(this.repository, feed)).run();

        Integer hashCode;
        synchronized (this.repository.hashLock) {
            hashCode = this.repository.latestHash;
        }
        int oldHash = hashCode;
        if (oldHash != feed.hashCode())
            ((pc.d_2.a_2) this.emitter).b(feed);

        pc.d_2.a_2 sink = (pc.d_2.a_2) this.emitter;
        sink.a();
    }

    public MerchandiseConsumer(MerchandiseRepository repository, pc.d_2.a_2 emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }
}
