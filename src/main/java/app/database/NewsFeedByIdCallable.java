package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldCategory;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

/**
 * Maps the first NewsFeed row, or returns null when no row has the id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsFeedByIdCallable implements Callable<NewsFeed> {
  public final NewsDaoImpl dao;

  public final RoomSQLiteQuery query;

  public NewsFeedByIdCallable(NewsDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public NewsFeed call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPathalias = CursorUtil.getColumnIndexOrThrow(_cursor, "path_alias");
      final int _cursorIndexOfFieldCategoryname = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCategory_name");
      final int _cursorIndexOfFieldContent = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldContent");
      if (_cursor.moveToFirst()) {
        final NewsFeed _item = new NewsFeed();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getString(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        // The embedded object stays null when all of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfPathalias))) {
          final Path _tmpPath0 = new Path();
          if (_cursor.isNull(_cursorIndexOfPathalias)) {
            _tmpPath0.setAlias(null);
          } else {
            _tmpPath0.setAlias(_cursor.getString(_cursorIndexOfPathalias));
          }
          _item.setPath(_tmpPath0);
        }
        // The embedded object stays null when all of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfFieldCategoryname))) {
          final FieldCategory _tmpFieldCategory1 = new FieldCategory();
          if (_cursor.isNull(_cursorIndexOfFieldCategoryname)) {
            _tmpFieldCategory1.setName(null);
          } else {
            _tmpFieldCategory1.setName(_cursor.getString(_cursorIndexOfFieldCategoryname));
          }
          _item.setFieldCategory(_tmpFieldCategory1);
        }
        _item.setFieldContent(dao.pollConverter.jsonToContent(_cursor.isNull(_cursorIndexOfFieldContent) ? null : _cursor.getString(_cursorIndexOfFieldContent)));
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
