/*
 * Reads the first row of a caller-built RoomSQLiteQuery into a NewsCategoryFullListFeed, or
 * returns null when no row matches. The NewsDaoImpl passed in supplies the database to run on and
 * the newsCategoryConverter for the items column. Each column's NULL is kept as null and is never
 * replaced by a default. The query stays held by this object until finalize releases it.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;

public final class FullListFeedQuery implements Callable<NewsCategoryFeed> {
  public final RoomSQLiteQuery query;
  public final  app.database.NewsDaoImpl dao;

  public FullListFeedQuery(NewsDaoImpl dao, RoomSQLiteQuery query) {
      this.dao =  dao;
    this.query = query;
  }

  @Override
  public NewsCategoryFeed call() throws Exception {
    // Runs the query directly on the dao's database. The false asks for no cursor copy, and null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Columns are found by name, so the query must return all five. A missing one throws here,
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final NewsCategoryFeed _result;
      if(_cursor.moveToFirst()) {
        // Only the first row is used. It is built as the full-list subclass, although call()
        // declares and returns NewsCategoryFeed.
        _result = new NewsCategoryFullListFeed();

        String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }

        _result.setId(_tmpId);

        String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);

        final Integer _tmpWeight;

        // isNull is checked first because getInt would turn a NULL into 0. This way a NULL weight
        // stays a null Integer.
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }

        _result.setWeight(_tmpWeight);

        String _tmpStyle;
        if (_cursor.isNull(_cursorIndexOfStyle)) {
          _tmpStyle = null;
        } else {
          _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        }

        _result.setStyle(_tmpStyle);

        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfItems);
        }

         // The converter turns the items text into Item objects. A NULL column reaches it as
         // null.
         List<Item> _items = dao.newsCategoryConverter.jsonToNewsItems(_tmp);

        _result.setItems(_items);



      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally, so a throwing converter or column lookup still frees the cursor.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the pooled query when this object is collected, not after each call.
    query.release();
  }
}
