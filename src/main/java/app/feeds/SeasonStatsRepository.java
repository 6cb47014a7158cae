/*
 * Per-contestant repository for season statistics, built on ListCache with 1 passed in.
 * Construction sets state to 1, makes sure FixtureRepository.instance exists, and takes the
 * contestant's data source and competition id from it and from FensatroIdLists. loadSeasonStats
 * hands two streams to io.reactivex.l_2.f: the stored feed from fetchSeasonStats, which writes the
 * feed's hash into state, and a remote request wrapped around ContentRequestSubscriber. A
 * SeasonStatsObserver relays both into the returned ud.a_2.
 */
package app.feeds;

import android.annotation.SuppressLint;
import android.content.Context;

import app.cache.ListCache;
import app.config.FensatroIdLists;
import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

public final class SeasonStatsRepository extends ListCache {
    public static final HashMap<String, SeasonStatsRepository> instances = new HashMap<>();
    public final WbaDatabase database;
    /**
     * Set to 1 in the constructor, then replaced by a stored feed's hashCode under lock in
     * fetchSeasonStats.
     */
    public Integer state;
    public final Object lock = new Object();
    public final ContestantDataSource repository;
    /**
     * The constructor overwrites this default from FensatroIdLists.competitionIds, so it ends up
     * null when that lookup yields null.
     */
    public String competitionId = "4txjdaqveermfryvbfrr4taf7";

    public SeasonStatsRepository(Context context, String contestantId) {
        super(context,1);
        this.state = 1;
        this.database = WbaDatabase.getInstance(context);
        // Double-checked creation of the shared FixtureRepository, so getContestant below never
        // runs on null.
        if(FixtureRepository.instance == null) {
            synchronized (FixtureRepository.class) {
                if (FixtureRepository.instance == null) {
                    FixtureRepository.instance = new FixtureRepository(context);
                }
                yd.d0_2 unit = yd.d0_2.a;
            }
        }
        this.repository = FixtureRepository.instance.getContestant(contestantId);
        this.competitionId = (String) FensatroIdLists.competitionIds.get(contestantId);
        new HashMap(0);
    }

    public final io.reactivex.l_2<SeasonStatsFeed> fetchSeasonStats(String id, String csn) {
        String key = androidx.appcompat.widget.a_2.e(id, csn);
        // The stored feed's hash becomes state under lock (no longer 1, so ContentRequestSubscriber
        // waits for the throttle before fetching again), and the feed passes on unchanged.
        return new oc.d_2<>(this.database.seasonStatsDao().getSeasonStatsById(key).f(td.a_2.c), (io.reactivex.functions.Function<Object, Object>) feed -> {
            synchronized (this.lock) {
                this.state = feed.hashCode();
            }
            return feed;
        }).d(td.a_2.b).g();

    }

    @SuppressLint("CheckResult")
    public final synchronized ud.a_2<SeasonStatsFeed> loadSeasonStats(String id, String csn) {
        final ud.a_2<SeasonStatsFeed> result = new ud.a_2<>();
        ArrayList observables = new ArrayList(0);
        observables.clear();
        observables.add(this.fetchSeasonStats(id, csn));
        ContentRequestSubscriber function = new ContentRequestSubscriber(this, cacheKey, id, csn);
        io.reactivex.l_2 ioSchedule = new pc.d_2<>(function);
        ioSchedule.p(td.a_2.c).l(td.a_2.b);
        observables.add(ioSchedule);
        io.reactivex.l_2.f(observables).c(new SeasonStatsObserver(result));
        return result;
    }
}
