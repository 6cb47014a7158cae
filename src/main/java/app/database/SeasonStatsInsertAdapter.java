/*
 * Flattens a SeasonStatsFeed into the fourteen parameters of an insert-or-replace statement that
 * Room's EntityInsertionAdapter runs. Scalar fields are bound directly, with Java null becoming
 * SQL NULL. The news items, both lineups and the stats list are turned into strings by converter
 * instances that this adapter creates itself. Parameter indices in bind follow the column order in
 * createQuery, so the two must change together.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import app.converters.NewsItemListConverter;
import app.converters.PlayerListConverter;
import app.converters.StatListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

/**
 * Binds a SeasonStatsFeed to the insert statement, with the list converters that
 * SeasonStatsDaoImpl reads the columns back with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SeasonStatsInsertAdapter extends EntityInsertionAdapter<SeasonStatsFeed> {
  public final SeasonStatsDaoImpl dao;

  // Each converter is created once per adapter and reused for every row it binds.
  public final NewsItemListConverter newsItemListConverter = new NewsItemListConverter();

  public final PlayerListConverter playerListConverter = new PlayerListConverter();

  public final StatListConverter statListConverter = new StatListConverter();

  public SeasonStatsInsertAdapter(SeasonStatsDaoImpl dao, WbaDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @NonNull
  @Override
  public String createQuery() {
    // Fourteen columns in the order bind uses: for example, 1 is id, 5 is news, 12 and 13 are the
    // two lineups and 14 is stats.
    return "INSERT OR REPLACE INTO `SeasonStatsFeed` (`id`,`category`,`weight`,`style`,`news`,`date`,`opponentIcon`,`backgroundLeague`,`backgroundTeam`,`kickoff`,`opponent`,`lineupHome`,`lineupAway`,`stats`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, SeasonStatsFeed value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getCategory() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCategory());
    }
    if (value.getWeight() == null) {
      stmt.bindNull(3);
    } else {
      // getWeight returns a boxed number, since it is compared with null, and is unboxed here to
      // the integer value bindLong takes; a missing weight stays NULL rather than becoming 0.
      stmt.bindLong(3, value.getWeight());
    }
    if (value.getStyle() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getStyle());
    }
    // The whole news list is stored as one string; a null from the converter becomes NULL in
    // column 5.
    final String _tmp0 = newsItemListConverter.newsItemsToJson(value.getNews());
    if (_tmp0 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp0);
    }
    if (value.getDate() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getDate());
    }
    if (value.getOpponentIcon() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getOpponentIcon());
    }
    if (value.getBackgroundLeague() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getBackgroundLeague());
    }
    if (value.getBackgroundTeam() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getBackgroundTeam());
    }
    if (value.getKickoff() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getKickoff());
    }
    if (value.getOpponent() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getOpponent());
    }
    // Home and away lineups go through the same PlayerListConverter into separate columns, 12 and
    // 13, so a reader must take each side from its own column.
    final String _tmp1 = playerListConverter.serializeList(value.getLineupHome());
    if (_tmp1 == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, _tmp1);
    }
    final String _tmp2 = playerListConverter.serializeList(value.getLineupAway());
    if (_tmp2 == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, _tmp2);
    }
    final String _tmp3 = statListConverter.statsToJson(value.getStats());
    if (_tmp3 == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, _tmp3);
    }
  }
}
