/*
 * Implements MerchandiseFeedDao directly on a WbaDatabase. loadAll returns a deferred
 * MerchandiseFeedQuery that maps the first row when it runs. insert writes through
 * MerchandiseFeedInsertAdapter inside a transaction, and deleteAll runs the shared
 * MerchandiseFeedDeleteStatement inside another. The adapter and the delete statement are built
 * once in the constructor and reused by every call.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import app.converters.FeedItemListConverter;
import app.converters.MerchandiseListConverter;
import app.converters.PromotionListConverter;
import app.reactive.ReactiveResult;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

public final class MerchandiseFeedDaoImpl implements MerchandiseFeedDao {
  public final RoomDatabase database;

  public final MerchandiseFeedInsertAdapter insertAdapter;

  public final MerchandiseFeedDeleteStatement deleteStatement;

  public final PromotionListConverter promotionConverter = new PromotionListConverter();

  public final MerchandiseListConverter merchandiseConverter = new MerchandiseListConverter();

  public final FeedItemListConverter fieldCcFeedItemsConverter = new FeedItemListConverter();

  public MerchandiseFeedDaoImpl(WbaDatabase db) {
    this.database = db;
    this.insertAdapter = new MerchandiseFeedInsertAdapter(this,db);
    this.deleteStatement = new MerchandiseFeedDeleteStatement(db);
  }

  @Override
  public ReactiveResult<MerchandiseFeed> loadAll() {
    final String sql = "SELECT * FROM MerchandiseFeed ";
    // There are zero bind arguments because the SQL has no placeholders; MerchandiseFeedQuery
    // releases this pooled statement in its finalize.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    return io.reactivex.i_2.c(new MerchandiseFeedQuery(this,statement));
  }

  @Override
  public void insert(MerchandiseFeed merchandiseFeed) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(merchandiseFeed);
      // This line is reached only when insert did not throw, so endTransaction commits; otherwise
      // it rolls the transaction back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final MerchandiseFeedDeleteStatement _stmt = deleteStatement;
    // Whatever acquire hands out must go back through release in the finally block below.
    final SupportSQLiteStatement _stmt_bnded = _stmt.acquire();
    database.beginTransaction();
    try {
      // The count of deleted rows that this returns is not used.
      _stmt_bnded.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      _stmt.release(_stmt_bnded);
    }
  }
}
