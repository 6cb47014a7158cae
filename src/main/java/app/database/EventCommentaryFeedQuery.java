/*
 * Turns the result of a pooled EventCommentaryFeed query into one entity. The first row's id and
 * events columns fill the feed, and the two event_match_ columns rebuild an embedded Event_Match.
 * When there is no row, call returns null; finalize hands the query back to Room's pool once the
 * callable is collected.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.converters.EventListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.Event_Match;

public final class EventCommentaryFeedQuery implements Callable<EventCommentaryFeed> {
  public final RoomSQLiteQuery query;

  public final EventCommentaryFeedDaoImpl dao;

  public EventCommentaryFeedQuery(EventCommentaryFeedDaoImpl daoImpl,
    RoomSQLiteQuery query) {
    this.dao = daoImpl;
    this.query = query;
  }

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public EventCommentaryFeed call() throws Exception {
    final EventCommentaryFeed _result;
    // Runs on the DAO's database without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Column positions are resolved by name before any row is read; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
      final int _cursorIndexOfEventMatchMatchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "event_match_matchStatus");
      final int _cursorIndexOfEventMatchIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "event_match_isLive");
      if(_cursor.moveToFirst()) {
        final Event_Match _tmpEvent_match;
        // Event_Match is built when at least one of its columns is non-null; both NULL gives a
        // null event_match, while matchStatus "final" with NULL isLive gives an object whose
        // isLive is null.
        if (!(_cursor.isNull(_cursorIndexOfEventMatchMatchStatus) && _cursor.isNull(_cursorIndexOfEventMatchIsLive))) {
          _tmpEvent_match = new Event_Match();
          final String _tmpMatchStatus;
          if (_cursor.isNull(_cursorIndexOfEventMatchMatchStatus)) {
            _tmpMatchStatus = null;
          } else {
            _tmpMatchStatus = _cursor.getString(_cursorIndexOfEventMatchMatchStatus);
          }
          _tmpEvent_match.setMatchStatus(_tmpMatchStatus);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfEventMatchIsLive)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfEventMatchIsLive);
          }
          final Boolean _tmpIsLive;
          // The flag is stored as an integer: 0 maps to false, any other value to true, and NULL
          // stays null.
          _tmpIsLive = _tmp == null ? null : _tmp != 0;
          _tmpEvent_match.setIsLive(_tmpIsLive);
        } else {
          _tmpEvent_match = null;
        }
        _result = new EventCommentaryFeed();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEvents)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEvents);
        }
        _result.setEvents(EventListConverter.deserializeList(_tmp_1));
        _result.setEvent_match(_tmpEvent_match);
      } else {
        _result = null;
      }
    } finally {
      // Closing in finally frees the cursor even when a lookup or the converter throws.
      _cursor.close();
    }
    return _result;
  }
}
