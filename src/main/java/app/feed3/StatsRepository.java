/*
 * Builds match statistic rows from a stats feed and holds the shared stores that stats are read
 * through. The constructor ensures the SettingsRepository and FixtureCache singletons exist and
 * takes FixtureCache's main cache. It combines both into a StatsSource. The static buildStatRows
 * needs none of this state: it turns a feed into rows sorted by EntryComparator, one row per stat
 * type, each with a home and an away value.
 */
package app.feed3;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.feeds.SettingsRepository;
import app.league.TeamStats;
import app.sorting.EntryComparator;
import app.time.DateFormatter;
import subjects.CartSubject;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Stat;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;
import stats.labels.StatLabels;

public final class StatsRepository extends TeamStats
{
  public static StatsRepository instance;

  public final MatchViewModel preferences;

  public final HashMap<String, CartSubject<StatsFeed>> pendingRequests;
  public final Object lock = new Object();
  public final SettingsRepository repository;
  public final StatsSource statsSource;

  public StatsRepository(Context context)
  {
    if (SettingsRepository.instance == null)
    {
      synchronized (SettingsRepository.class)
      {
        if (SettingsRepository.instance == null)
        {
          SettingsRepository.instance = new SettingsRepository(context);
        }
      }
    }
    repository = SettingsRepository.instance;

    if (FixtureCache.instance == null)
    {
      synchronized (FixtureCache.class)
      {
        if (FixtureCache.instance == null)
        {
          FixtureCache.instance = new FixtureCache(context);
        }
      }
    }
    preferences = FixtureCache.instance.getMainCache();
    statsSource = new StatsSource(repository, preferences);

    int requestCount = 0;
    pendingRequests = new HashMap<>(requestCount);
  }

  /**
   * Returns an empty list, never null, when the feed, its match info, contestants, live data or
   * line-up is missing, or when no stat type is listed for the chosen mode.
   */
  public static ArrayList buildStatRows(StatsFeed statsFeed, boolean isIndexed)
  {
    int mapCount = 0;
    HashMap<String, TeamStats.StatsEntry> statsRows = new HashMap<>(mapCount);
    if (statsFeed == null)
    {
      return new ArrayList(mapCount);
    }
    boolean validFeed = statsFeed.getMatchInfo() != null && statsFeed.getMatchInfo().getContestant() != null;
    if (!validFeed) {
      return new ArrayList(mapCount);
    }
    List<Contestant> teams = statsFeed.getMatchInfo().getContestant();
    // The home team is the external id of the contestant positioned home; if several are, the last
    // wins, and if none is, it stays empty.
    String homeTeam = "";
    String value;
    String teamPosition;
    for (int index = 0; index < teams.size(); index++)
    {
      value = teams.get(index).getExternalId();
      if (value == null) {
        value = "";
      }
      teamPosition = teams.get(index).getPosition();
      if (teamPosition == null) {
        teamPosition = "";
      }
      if (teamPosition.equals("home")) {
        homeTeam = value;
      }
    }
    if (statsFeed.getLiveData() == null)
    {
      return new ArrayList(mapCount);
    }
    if (statsFeed.getLiveData().getLineUp() == null)
    {
      return new ArrayList(mapCount);
    }
    List<LineUp> lineupEntries = statsFeed.getLiveData().getLineUp();
    for (int teamIndex = 0; teamIndex < lineupEntries.size(); teamIndex++)
    {
      LineUp lineupEntry = lineupEntries.get(teamIndex);
      List<Stat> teamStats = lineupEntry.getStat();
      // Line-ups are told apart only by contestant id, so their order in the feed does not matter.
      String contestantId = lineupEntry.getContestantId();
      if (contestantId == null) {
        contestantId = "";
      }
      if (teamStats != null)
      {
        ArrayList<Stat> updatedStats = new ArrayList<>(mapCount);
        for (int statIndex = 0; statIndex < teamStats.size(); statIndex++)
        {
          Stat teamStat = teamStats.get(statIndex);
          String statType = teamStat.getType();
          updatedStats.add(teamStat);
          // Listed stats also get separate first-half and second-half rows
          if ((statType != null) && (StatLabels.possessionLabels.containsKey(statType)))
          {
            Stat newStat;
            newStat = new Stat();
            // For a listed type T with first-half value 48 and second-half value 52, stats T_fh
            // valued 48 and T_sh valued 52 are added right after T; a missing half value becomes
            // empty.
            String halfType = teamStat.getType() + "_fh";
            value = teamStat.getFh();
            if (value == null) {
              value = "";
            }
            newStat.setValue(value);
            newStat.setType(halfType);
            updatedStats.add(newStat);

            newStat = new Stat();
            halfType = teamStat.getType() + "_sh";
            value = teamStat.getSh();
            if (value == null) {
              value = "";
            }
            newStat.setValue(value);
            newStat.setType(halfType);
            updatedStats.add(newStat);
          }
        }
        for (int statIndex = 0; statIndex < updatedStats.size(); statIndex++)
        {
          Stat entry = updatedStats.get(statIndex);
          String statType = entry.getType();
          if (statType == null) {
            statType = "";
          }
          String statValue = entry.getValue();
          if (statValue == null) {
            statValue = "";
          }
          boolean isValid;
          // The indexed mode keeps types found in statRanks and takes the order from there;
          // otherwise statIndexes supplies both, so the same feed can give different rows per
          // mode.
          if (isIndexed) {
            isValid = StatLabels.statRanks.containsKey(statType);
          } else {
            isValid = StatLabels.statIndexes.containsKey(statType);
          }
          if (isValid)
          {
            int statOrder;
            if (isIndexed) {
              statOrder = ((Integer) StatLabels.statRanks.get(statType));
            } else {
              statOrder = ((Integer) StatLabels.statIndexes.get(statType));
            }
            // A fresh entry carries the order and the home team id, but it is replaced by the
            // existing row when the type was already seen, so both line-ups write into one row.
            StatsEntry statsEntry = new StatsEntry(statType);
            statsEntry.count = statOrder;
            statsEntry.label = homeTeam;
            if (statsRows.containsKey(statType)) {
              statsEntry = statsRows.get(statType);
            }
            if (statsEntry != null)
            {
              // A line-up whose contestant id equals the home team id writes under home and any
              // other under away; with no home contestant, both ids may be empty and then count as
              // home.
              if (contestantId.equals(homeTeam)) {
                synchronized (statsEntry.lock)
                {
                  statsEntry.valuesByKey.put("home", statValue);
                }
              } else {
                synchronized (statsEntry.lock)
                {
                  statsEntry.valuesByKey.put("away", statValue);
                }
              }
              // Possession and its two half rows get fixed titles; every other type takes its
              // title from DateFormatter.getLabel.
              switch (statType)
              {
                case "possessionPercentage_fh":
                  statsEntry.title = "1st Half";
                  break;
                case "possessionPercentage_sh":
                  statsEntry.title = "2nd Half";
                  break;
                case "possessionPercentage":
                  statsEntry.title = "Possession";
                  break;
                default:
                  statsEntry.title = DateFormatter.getLabel(statType);
              }
              // Put back each time; for a reused row this only replaces the same entry.
              statsRows.put(statType, statsEntry);
            }
          }
        }
      }
    }
    if (statsRows.size() > 0) {
      ArrayList sortedRows = new ArrayList(mapCount);
      sortedRows.addAll(new ArrayList(statsRows.values()));
      // Rows come out of a HashMap in no fixed order, so this sort alone sets the order returned.
      Collections.sort(sortedRows, new EntryComparator(2));
      return sortedRows;
    }
    return new ArrayList(mapCount);
  }

  /**
   * Receives the outcome of a stats load as rows, a failure message or completion.
   */
  public static abstract interface StatsCallback
  {
    public abstract void onComplete();

    public abstract void onFailed(String message);

    public abstract void onLoaded(ArrayList rows);
  }
}
