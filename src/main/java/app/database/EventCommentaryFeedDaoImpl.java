/*
 * Reads and writes EventCommentaryFeed rows through Room. Inserts go through the insertion adapter
 * and deletes go through a shared prepared statement bound to one id, and each write runs in its
 * own explicit transaction. findById returns a deferred EventCommentaryFeedQuery that keeps a
 * reference to this DAO so it can reach `database` when it runs.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import app.converters.EventListConverter;
import app.reactive.ReactiveResult;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;

public final class EventCommentaryFeedDaoImpl implements EventCommentaryFeedDao {
  public final RoomDatabase database;

  public final EventCommentaryFeedInsertionAdapter insertAdapter;

  public final EventCommentaryFeedDeleteStatement deleteStatement;

  public final EventListConverter eventsConverter = new EventListConverter();

  public EventCommentaryFeedDaoImpl(WbaDatabase db) {
    this.database = db;
    this.insertAdapter = new EventCommentaryFeedInsertionAdapter(this,db);
    this.deleteStatement = new EventCommentaryFeedDeleteStatement(db);
  }

  @Override
  public void insertEventCommentary(EventCommentaryFeed status) {
    // Room throws here when a suspending transaction is already open, so this blocking write
    // cannot run inside one.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(status);
      // Marking success commits the insert when endTransaction runs; if insert throws, this step
      // is skipped and the finally block rolls the transaction back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public ReactiveResult<EventCommentaryFeed> findById(String event_id) {
    final String sql = "SELECT * FROM EventCommentaryFeed WHERE id = (?)";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    statement.bindString(_argIndex, event_id);
    return io.reactivex.i_2.c(new EventCommentaryFeedQuery(this,statement));
  }

  @Override
  public void deleteEventCommentary(String event_id) {
    database.assertNotSuspendingTransaction();
    final EventCommentaryFeedDeleteStatement _stmt = this.deleteStatement;
    final SupportSQLiteStatement _stmt_bnded = _stmt.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL instead of being passed to bindString.
    if (event_id == null) {
      _stmt_bnded.bindNull(_argIndex);
    } else {
      _stmt_bnded.bindString(_argIndex, event_id);
    }
    database.beginTransaction();
    try {
      _stmt_bnded.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Releasing after the transaction ends returns the shared statement so the next delete can
      // reuse it; every acquire needs this matching release.
      _stmt.release(_stmt_bnded);
    }
  }
}
