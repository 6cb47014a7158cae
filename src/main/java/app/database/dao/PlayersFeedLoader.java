package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;

/**
 * Maps the first PlayersFeed row, or returns null when no row has the id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayersFeedLoader implements Callable<PlayersFeed> {
  public final PlayersFeedDaoImpl dao;

  public final RoomSQLiteQuery query;

  public PlayersFeedLoader(PlayersFeedDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public PlayersFeed call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "person");
      if (_cursor.moveToFirst()) {
        final PlayersFeed _item = new PlayersFeed();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getString(_cursorIndexOfId));
        }
        _item.setPerson(dao.personConverter.deserializeList(_cursor.isNull(_cursorIndexOfPerson) ? null : _cursor.getString(_cursorIndexOfPerson)));
        return _item;
      }
      // No matching row: the Maybe completes empty.
      return null;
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
