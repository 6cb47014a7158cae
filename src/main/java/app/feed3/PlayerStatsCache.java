/*
 * Gives the display order of stat names for a player position, and groups PlayerStat entries by
 * key for one match id. The template is built fresh from name-to-index pairs on each call. The
 * cache reuses or registers the shared SeasonStatsRepository for its id at construction. Players
 * added under a key are kept in a list that, from the second add on, is re-sorted by index with
 * PlayerIndexComparator and replaced by a new list.
 */
package app.feed3;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zd.CollectionUtils;
import zd.PairUtils;
import app.feeds.SeasonStatsRepository;
import app.feed5.PlayerStat;
import kotlin.Pair;

public final class PlayerStatsCache {
    public static final HashMap<String, PlayerStatsCache> instances = new HashMap<>();

    // Maps each stat name to its display order for the given position.
    public static HashMap<String, Integer> getStatTemplate(String position) {
        // position must not be null, because a switch on a null String throws NullPointerException
        // before any case is tried. Matching is exact and case-sensitive, so "attacker" falls
        // through to the default template.
        switch (position) {
            // Attacker and Midfielder get the same 27 entries, indexed 0 to 26, as the default
            // list, starting with Appearances 0, Time Played 1 and Goals 2.
            case "Attacker":
                return PairUtils.mapOf(
                        new Pair("Appearances", 0),
                        new Pair("Time Played", 1),
                        new Pair("Goals", 2),
                        new Pair("Headed Goals", 3),
                        new Pair("Right Foot Goals", 4),
                        new Pair("Left Foot Goals", 5),
                        new Pair("Penalty Goals", 6),
                        new Pair("Total Shots", 7),
                        new Pair("Shots On Target ( inc goals )", 8),
                        new Pair("Hit Woodwork", 9),
                        new Pair("Goal Assists", 10),
                        new Pair("Total Passes", 11),
                        new Pair("Through balls", 12),
                        new Pair("Successful Long Passes", 13),
                        new Pair("Yellow Cards", 14),
                        new Pair("Total Red Cards", 15),
                        new Pair("Total Fouls Conceded", 16),
                        new Pair("Offsides", 17),
                        new Pair("Total Tackles", 18),
                        new Pair("Blocked Shots", 19),
                        new Pair("Interceptions", 20),
                        new Pair("Total Clearances", 21),
                        new Pair("Recoveries", 22),
                        new Pair("Duels won", 23),
                        new Pair("Duels lost", 24),
                        new Pair("Aerial Duels won", 25),
                        new Pair("Aerial Duels lost", 26));
            case "Midfielder":
                return PairUtils.mapOf(
                        new Pair("Appearances", 0),
                        new Pair("Time Played", 1),
                        new Pair("Goals", 2),
                        new Pair("Headed Goals", 3),
                        new Pair("Right Foot Goals", 4),
                        new Pair("Left Foot Goals", 5),
                        new Pair("Penalty Goals", 6),
                        new Pair("Total Shots", 7),
                        new Pair("Shots On Target ( inc goals )", 8),
                        new Pair("Hit Woodwork", 9),
                        new Pair("Goal Assists", 10),
                        new Pair("Total Passes", 11),
                        new Pair("Through balls", 12),
                        new Pair("Successful Long Passes", 13),
                        new Pair("Yellow Cards", 14),
                        new Pair("Total Red Cards", 15),
                        new Pair("Total Fouls Conceded", 16),
                        new Pair("Offsides", 17),
                        new Pair("Total Tackles", 18),
                        new Pair("Blocked Shots", 19),
                        new Pair("Interceptions", 20),
                        new Pair("Total Clearances", 21),
                        new Pair("Recoveries", 22),
                        new Pair("Duels won", 23),
                        new Pair("Duels lost", 24),
                        new Pair("Aerial Duels won", 25),
                        new Pair("Aerial Duels lost", 26));
            // Defender leads with Goals, Clean Sheets and Goals Conceded, and places Headed Goals,
            // Right Foot Goals, Left Foot Goals and Hit Woodwork last, at 25 to 28.
            case "Defender":
                return PairUtils.mapOf(
                        new Pair("Appearances", 0),
                        new Pair("Time Played", 1),
                        new Pair("Goals", 2),
                        new Pair("Clean Sheets", 3),
                        new Pair("Goals Conceded", 4),
                        new Pair("Total Tackles", 3),
                        new Pair("Last Man Tackle", 5),
                        new Pair("Blocked Shots", 6),
                        new Pair("Interceptions", 7),
                        new Pair("Total Clearances", 8),
                        new Pair("Clearances Off the Line", 9),
                        new Pair("Recoveries", 10),
                        new Pair("Duels won", 11),
                        new Pair("Duels lost", 12),
                        new Pair("Aerial Duels won", 13),
                        new Pair("Aerial Duels lost", 14),
                        new Pair("Own Goal Scored", 15),
                        new Pair("Goal Assists", 16),
                        new Pair("Total Passes", 17),
                        new Pair("Through balls", 18),
                        new Pair("Successful Long Passes", 19),
                        new Pair("Yellow Cards", 20),
                        new Pair("Total Red Cards", 21),
                        new Pair("Total Fouls Conceded", 22),
                        new Pair("Offsides", 23),
                        new Pair("Goals", 24),
                        new Pair("Headed Goals", 25),
                        new Pair("Right Foot Goals", 26),
                        new Pair("Left Foot Goals", 27),
                        new Pair("Hit Woodwork", 28));
            // Goalkeeper has a shorter list of 17 names indexed 0 to 16, with Saves Made at 3 and
            // no shots or tackles entries.
            case "Goalkeeper":
                return PairUtils.mapOf(
                        new Pair("Appearances", 0),
                        new Pair("Time Played", 1),
                        new Pair("Clean Sheets", 2),
                        new Pair("Saves Made", 3),
                        new Pair("Penalties Saved", 4),
                        new Pair("Punches", 5),
                        new Pair("Catches", 6),
                        new Pair("Total Clearances", 7),
                        new Pair("Goals Conceded", 8),
                        new Pair("Own Goal Scored", 9),
                        new Pair("Yellow Cards", 10),
                        new Pair("Total Red Cards", 11),
                        new Pair("Total Fouls Conceded", 12),
                        new Pair("Goals", 13),
                        new Pair("Goal Assists", 14),
                        new Pair("Total Passes", 15),
                        new Pair("Successful Long Passes", 16));
        }

        // Any position other than the four exact names reaches this default, which matches the
        // Attacker list entry for entry.
        return PairUtils.mapOf(
                new Pair("Appearances", 0),
                new Pair("Time Played", 1),
                new Pair("Goals", 2),
                new Pair("Headed Goals", 3),
                new Pair("Right Foot Goals", 4),
                new Pair("Left Foot Goals", 5),
                new Pair("Penalty Goals", 6),
                new Pair("Total Shots", 7),
                new Pair("Shots On Target ( inc goals )", 8),
                new Pair("Hit Woodwork", 9),
                new Pair("Goal Assists", 10),
                new Pair("Total Passes", 11),
                new Pair("Through balls", 12),
                new Pair("Successful Long Passes", 13),
                new Pair("Yellow Cards", 14),
                new Pair("Total Red Cards", 15),
                new Pair("Total Fouls Conceded", 16),
                new Pair("Offsides", 17),
                new Pair("Total Tackles", 18),
                new Pair("Blocked Shots", 19),
                new Pair("Interceptions", 20),
                new Pair("Total Clearances", 21),
                new Pair("Recoveries", 22),
                new Pair("Duels won", 23),
                new Pair("Duels lost", 24),
                new Pair("Aerial Duels won", 25),
                new Pair("Aerial Duels lost", 26));
    }



    public final HashMap<String, List<PlayerStat>> statsByPosition;
    /**
     * Lists of players per key; a list is kept sorted by index once its key has had more than one
     * add.
     */
    public final HashMap<String, List<PlayerStat>> statsByKey;

    /**
     * The SeasonStatsRepository registered for this cache's match id in the shared instances map.
     */
    public final SeasonStatsRepository store;

    /**
     * Both maps are created empty before the repository is chosen, and store, being final, is
     * assigned on each branch.
     */
    public PlayerStatsCache(Context context, String matchId) {
        statsByKey = new HashMap<>();
        statsByPosition = new HashMap<>();

        // The containsKey test runs without the lock. When the id is absent, a new repository is
        // created, put in the map and read back while holding the SeasonStatsRepository class
        // lock.
        if (SeasonStatsRepository.instances.containsKey(matchId)) {
            store = SeasonStatsRepository.instances.get(matchId);
        } else {
            synchronized (SeasonStatsRepository.class) {
                SeasonStatsRepository.instances.put(matchId, new SeasonStatsRepository(context, matchId));
                store = SeasonStatsRepository.instances.get(matchId);
            }
        }
    }

    /**
     * The first add for a key stores a one-element list as is. Later adds append to the stored
     * list, then replace it with a new ArrayList built by sorting the combined list with
     * PlayerIndexComparator and passing the result through CollectionUtils.distinct.
     */
    public void addPlayer(String key, PlayerStat player) {
        // A key mapped to null counts as present, so the null checks below skip both the append
        // and the re-sort, and the player is not stored.
        if (statsByKey.containsKey(key)) {
            List<PlayerStat> existing = statsByKey.get(key);

            if (existing != null) {
                existing.add(player);
            }

            if (existing != null) {
                // Example: a key holding players with index 4 and 1, then given a player with
                // index 2, is sorted to 1, 2, 4 before the list is stored again.
                ArrayList<PlayerStat> sorted = CollectionUtils.toArrayList(
                        CollectionUtils.distinct(CollectionUtils.sorted(
                                existing, new PlayerIndexComparator<>())));

                // A null result leaves the appended but unsorted list in place.
                if (sorted != null) {
                    statsByKey.put(key, sorted);
                }
            }
        } else {
            // A single player needs no sort, so the new key gets a one-element list directly.
            List<PlayerStat> list = new ArrayList<>();

            list.add(player);

            statsByKey.put(key, list);
        }
    }

}
