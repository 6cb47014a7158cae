/*
 * Runs a prepared Room query against the DAO's database and builds at most one LeagueFeed from the
 * first result row. Only five column indices are looked up by name; the other competition and
 * calendar fields are read at fixed offsets from the first column of their group, so the table's
 * column order matters. Small helpers turn SQL NULL into Java null, and allNull decides whether an
 * embedded object is created at all. The cursor is closed on every path, including when a column
 * lookup throws.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed;

/**
 * Maps the first LeagueFeed row, or returns null (the Maybe completes empty) when no row has the id. An embedded object whose
 * columns are all NULL stays null, as Room reads it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LeagueQueryCallable implements Callable<LeagueFeed> {
  // Supplies the database to query and the leagueConverter for the stage column.
  public final LeagueDaoImpl dao;

  // Run in call and released in finalize; this class never binds it.
  public final RoomSQLiteQuery query;

  public LeagueQueryCallable(LeagueDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  private static String text(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  // getInt reads the column as a 32-bit value, matching the Integer weight and displayOrder
  // fields.
  private static Integer integer(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }

  // Inclusive range: allNull(cursor, 4, 6) checks columns 4, 5 and 6 and returns true only when
  // all three are NULL.
  private static boolean allNull(Cursor cursor, int from, int to) {
    for (int i = from; i <= to; i++) {
      if (!cursor.isNull(i)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public LeagueFeed call() throws Exception {
    // The false argument keeps the cursor from being copied first, and the null argument means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // getColumnIndexOrThrow fails when a column is missing from the result, before any row is
      // read.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _lastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      final int _competition = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_id");
      final int _calendar = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_id");
      final int _stage = CursorUtil.getColumnIndexOrThrow(_cursor, "stage");
      // An empty result returns null without reading any column.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final LeagueFeed _result = new LeagueFeed();
      _result.setId(_cursor.getString(_id));
      _result.setLastUpdated(text(_cursor, _lastUpdated));
      // The embedded columns follow each other in the order createAllTables declares them.
      if (!allNull(_cursor, _competition, _competition + 2)) {
        // For example, with competition_id at index 2, columns 2, 3 and 4 are id, name and
        // externalId; if any of them is non-NULL a Competition is built, and its NULL fields stay
        // null.
        final Competition _tmpCompetition = new Competition();
        _tmpCompetition.setId(text(_cursor, _competition));
        _tmpCompetition.setName(text(_cursor, _competition + 1));
        _tmpCompetition.setExternalId(text(_cursor, _competition + 2));
        _result.setCompetition(_tmpCompetition);
      }
      // The calendar spans ten columns, from tournamentCalendar_id at offset 0 to displayOrder at
      // offset 9, matching columns 6 to 15 of the insert.
      if (!allNull(_cursor, _calendar, _calendar + 9)) {
        final TournamentCalendar _tmpCalendar = new TournamentCalendar();
        _tmpCalendar.setId(text(_cursor, _calendar));
        _tmpCalendar.setName(text(_cursor, _calendar + 1));
        _tmpCalendar.setActive(text(_cursor, _calendar + 2));
        _tmpCalendar.setIncludesStandings(text(_cursor, _calendar + 3));
        _tmpCalendar.setExternalId(text(_cursor, _calendar + 4));
        _tmpCalendar.setTid(text(_cursor, _calendar + 5));
        _tmpCalendar.setStartDate(text(_cursor, _calendar + 6));
        _tmpCalendar.setEndDate(text(_cursor, _calendar + 7));
        _tmpCalendar.setWeight(integer(_cursor, _calendar + 8));
        _tmpCalendar.setDisplayOrder(integer(_cursor, _calendar + 9));
        _result.setTournamentCalendar(_tmpCalendar);
      }
      // A NULL stage column reaches the converter as null; what comes back in that case depends on
      // the converter.
      _result.setStage(dao.leagueConverter.jsonToStages(text(_cursor, _stage)));
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // The pooled query goes back to Room when this callable is collected, as in the other queries.
  @Override
  public void finalize() {
    query.release();
  }
}
