/*
 * Writes NewsCategoryFullListFeed entities with the same five-column layout as the category feed
 * adapter, but into their own table, using insert-or-replace so a conflicting key replaces the
 * earlier row.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;

public final class NewsCategoryFullListFeedInsertionAdapter extends EntityInsertionAdapter<NewsCategoryFullListFeed> {
  public final NewsDaoImpl __newsDao;

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `NewsCategoryFullListFeed` (`id`,`category`,`weight`,`style`,`items`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, NewsCategoryFullListFeed value) {
    // Bind indices 1 to 5 follow the column order id, category, weight, style, items in
    // createQuery, so changing either side requires changing the other.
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
      stmt.bindLong(3, value.getWeight());
    }
    if (value.getStyle() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getStyle());
    }
    final String _tmp;
    // Both news adapters use this same DAO converter, so the two tables store item lists in the
    // same JSON text form; a null result binds NULL.
    _tmp = __newsDao.newsCategoryConverter.newsItemsToJson(value.getItems());
    if (_tmp == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp);
    }
  }

  public NewsCategoryFullListFeedInsertionAdapter(final NewsDaoImpl __newsDao, WbaDatabase __db) {
    super(__db);
    this.__newsDao = __newsDao;
  }
}
