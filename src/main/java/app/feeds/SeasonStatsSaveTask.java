/*
 * Stores season stats under the season ID joined with the load name, deleting any row with that ID
 * before inserting.
 */
package app.feeds;

import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

public final class SeasonStatsSaveTask implements Runnable {

    public final SeasonStatsRepository repository;
    public final String name;
    public final String id;
    public final SeasonStatsFeed stats;

    public SeasonStatsSaveTask(SeasonStatsRepository repository, String seasonId, String loadName, SeasonStatsFeed stats) {
        this.repository = repository;
        this.id = seasonId;
        this.name = loadName;
        this.stats = stats;
    }

    @Override
    public void run() {
        // Plain concatenation: season "s1" and name "home" give "s1home", which is also set on the
        // stats object itself.
        String itemId = this.id + this.name;

        this.stats.setId(itemId);

        this.repository.database.seasonStatsDao().deleteSeasonStatsById(itemId);
        this.repository.database.seasonStatsDao().insertSeasonStats(this.stats);
    }
}
