/*
 * Maps every row of a caller-built query into a plain NewsCategoryFeed and returns them in cursor
 * order. It copies the same five columns as FullListFeedQuery, with the items text parsed by the
 * dao's newsCategoryConverter. Unlike FullListFeedQuery, it keeps all rows instead of only the
 * first and builds the base class rather than the full-list subclass. NULL columns stay null.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;

public final class NewsCategoryFeedListQuery implements Callable<List<NewsCategoryFeed>> {
  public final RoomSQLiteQuery query;
  public final NewsDaoImpl dao;

  public NewsCategoryFeedListQuery(NewsDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<NewsCategoryFeed> call() throws Exception {
    // Uses the dao's database, with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // A column missing from the result throws here, before the loop starts.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      // Sized by getCount. Zero rows give an empty list, never null.
      final List<NewsCategoryFeed> _result = new ArrayList<NewsCategoryFeed>(_cursor.getCount());
      while (_cursor.moveToNext()) {
          final NewsCategoryFeed _item;
        _item = new NewsCategoryFeed();

        String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }

        _item.setId(_tmpId);

        String _tmpCategory;

        if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
        } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);

        final Integer _tmpWeight;
        // Checked before getInt, which would read a NULL as 0.
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        _item.setWeight(_tmpWeight);

        String _tmpStyle;

        if (_cursor.isNull(_cursorIndexOfStyle)) {
            _tmpStyle = null;
        } else {
            _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        }

        _item.setStyle(_tmpStyle);

        final String _tmp;

        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfItems);
        }

        // The converter turns the items text into Item objects. A NULL column reaches it as
        // null.
        List<Item> _items = dao.newsCategoryConverter.jsonToNewsItems(_tmp);

        _item.setItems(_items);

        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so a failure while mapping still frees the cursor.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Releases the pooled query when this callable is collected.
    query.release();
  }
}
