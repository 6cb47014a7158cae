/*
 * Runs a prepared fixture list select on the DAO's database and maps the first matching row into a
 * fixture list entity. When no row matches, it returns null. String columns are copied across with
 * NULL kept as null. The matches column is parsed back into a list by the DAO's match list
 * converter. The pooled query stays held until this object is finalized.
 */
package app.database.dao;

import app.converters.MatchListConverter;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FixtureListQueryCallable implements Callable<FixtureListFeed> {
  // Pooled query with the contestant id already bound by the DAO.
  public final RoomSQLiteQuery query;

  public final FixtureListDaoImpl dao;

  public FixtureListQueryCallable(FixtureListDaoImpl dao, RoomSQLiteQuery query) {
    this.query = query;
    this.dao = dao;
  }

  @Override
  public FixtureListFeed call() throws Exception {
    final RoomDatabase _db = dao.database;
    final RoomSQLiteQuery query = this.query;
    // Plain cursor over the result, not copied into memory first and with no cancellation signal.
    final Cursor cursor = DBUtil.query(_db, query, false, null);
    try {
      // A lookup by column name throws if that column is absent, and the finally block still
      // closes the cursor.
      final int _cursorIndexOfContestantId = CursorUtil.getColumnIndexOrThrow(cursor, "contestant_id");
      final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(cursor, "current");
      final int _cursorIndexOfCurrentExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "currentExternalId");
      final int _cursorIndexOfCurrentLegacyId = CursorUtil.getColumnIndexOrThrow(cursor, "currentLegacyId");
      final int _cursorIndexOfMatches = CursorUtil.getColumnIndexOrThrow(cursor, "matches");
      final FixtureListFeed _result;
      // Only the first matching row is used, and later rows are skipped.
      if(cursor.moveToFirst()) {
        _result = new FixtureListFeed();
        final String _tmpContestant_id;
        // Each text column becomes null when its database value is NULL, and its string otherwise.
        if (cursor.isNull(_cursorIndexOfContestantId)) {
          _tmpContestant_id = null;
        } else {
          _tmpContestant_id = cursor.getString(_cursorIndexOfContestantId);
        }
        _result.setContestant_id(_tmpContestant_id);
        final String _tmpCurrent;
        if (cursor.isNull(_cursorIndexOfCurrent)) {
          _tmpCurrent = null;
        } else {
          _tmpCurrent = cursor.getString(_cursorIndexOfCurrent);
        }
        _result.setCurrent(_tmpCurrent);
        final String _tmpCurrentExternalId;
        if (cursor.isNull(_cursorIndexOfCurrentExternalId)) {
          _tmpCurrentExternalId = null;
        } else {
          _tmpCurrentExternalId = cursor.getString(_cursorIndexOfCurrentExternalId);
        }
        _result.setCurrentExternalId(_tmpCurrentExternalId);
        final String _tmpCurrentLegacyId;
        if (cursor.isNull(_cursorIndexOfCurrentLegacyId)) {
          _tmpCurrentLegacyId = null;
        } else {
          _tmpCurrentLegacyId = cursor.getString(_cursorIndexOfCurrentLegacyId);
        }
        _result.setCurrentLegacyId(_tmpCurrentLegacyId);
        final List<Match> _tmpMatches;
        final String _tmp;
        if (cursor.isNull(_cursorIndexOfMatches)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(_cursorIndexOfMatches);
        }
        MatchListConverter _matchListConverter = dao.converters;
        // The text or null from the matches column goes through deserializeList to rebuild the
        // list.
        _tmpMatches = _matchListConverter.deserializeList(_tmp);
        _result.setMatches(_tmpMatches);
      } else {
        // When no row matches the contestant, the result is null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // Closed on every path, including exceptions thrown during mapping.
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the pooled query to Room once this callable is collected; call itself never releases
    // it.
    query.release();
  }
}
