/*
 * Runs the prepared select on the DAO's database and maps the first cursor row into a profile feed
 * entity. It returns null when the table has no rows. The database and the string list converter
 * are read from the DAO it was built with. The pooled query is released only in finalize, so call
 * does not consume it and can run it again.
 */
package app.database.dao;

import app.converters.StringListConverter;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FensaTroProfileQueryCallable implements Callable<ClubCastProfileFeed> {
  // Pooled query owned by this callable. It is not released after call, only when the callable is
  // finalized.
  public final RoomSQLiteQuery _statement;

  /**
   * Releases the query when this callable is garbage collected.
   */
  @Override
  public void finalize() {
    _statement.release();
  }

  public FensaTroProfileQueryCallable(FensaTroProfileDaoImpl dao_Impl, RoomSQLiteQuery statement) {
    this.dao = dao_Impl;
    this._statement = statement;
  }

  @Override
  public ClubCastProfileFeed call() throws Exception {
    final RoomDatabase __db = dao.database;
    final RoomSQLiteQuery _statement = this._statement;
    // false means the cursor is not copied into memory first; null means there is no cancellation
    // signal.
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the table's column order does not matter. A missing
      // column throws before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(cursor, "roles");
      final ClubCastProfileFeed _result;
      // Only the first row is mapped, and any further rows are ignored.
      if(cursor.moveToFirst()) {
        _result = new ClubCastProfileFeed();
        final Integer _tmpUid;
        // Checking isNull first keeps a NULL uid as null rather than turning it into a number.
        if (cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = cursor.getInt(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpName;
        if (cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpEmail;
        if (cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final List<String> _tmpRoles;
        final String _tmp;
        if (cursor.isNull(_cursorIndexOfRoles)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(_cursorIndexOfRoles);
        }
        StringListConverter _stringListConverter = this.dao.converters;
        // The converter turns the stored JSON text, or null, back into the roles list.
        _tmpRoles = _stringListConverter.jsonToStrings(_tmp);
        _result.setRoles(_tmpRoles);
      } else {
        // An empty table gives no row, so the result is null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed even when mapping throws, for example on a missing column.
      cursor.close();
    }
  }

  // Gives call access to the database and converters; it is set in the constructor.
  public final FensaTroProfileDaoImpl dao;
}
