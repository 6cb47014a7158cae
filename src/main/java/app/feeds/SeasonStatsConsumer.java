package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

import functions.ConsumerCallback;
import rxoperators.CreatedObservable;

public final class SeasonStatsConsumer implements ConsumerCallback {

    public final SeasonStatsRepository repository;
    public final io.reactivex.m_2 observer;
    public final String name;
    public final String seasonId;

    public SeasonStatsConsumer(SeasonStatsRepository repository, CreatedObservable.Emitter observer, String seasonId, String loadName) {
        this.repository = repository;
        this.observer = observer;

        this.seasonId = seasonId;
        this.name = loadName;
    }

    @Override
    public void accept(Object data) {
        SeasonStatsFeed stats = (SeasonStatsFeed) data;

        CreatedObservable.Emitter callback = (CreatedObservable.Emitter) this.observer;
        // Unlike the other consumers, the stats are emitted before the save. A null value is
        // emitted but not saved.
        callback.b(stats);

        if (stats != null) {
            // The stats arrive on the main thread (ContentRequestSubscriber), where Room refuses
            // database access, so the save runs on a thread of its own.
            new Thread(new SeasonStatsSaveTask(this.repository, this.seasonId, this.name, stats)).start();
        }

        callback.a();
    }
}
